/**
 * MemberClassBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'member_class'.
 */
public final class MemberClassBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "member_class";

    // Fields variable definition.
    private String mc_id         = "";
    private int    mc_discount   = 0;
    private String mc_createdate = "";
    private String mc_createuser = "";
    private String mc_modifydate = "";
    private String mc_modifyuser = "";

    // Default constructor.
    public MemberClassBean() {}

    // Setters definitions
    public void setMc_id(String mc_id) {
        this.mc_id = mc_id;
    }

    public void setMc_discount(int mc_discount) {
        this.mc_discount = mc_discount;
    }

    public void setMc_createdate(String mc_createdate) {
        this.mc_createdate = mc_createdate;
    }

    public void setMc_createuser(String mc_createuser) {
        this.mc_createuser = mc_createuser;
    }

    public void setMc_modifydate(String mc_modifydate) {
        this.mc_modifydate = mc_modifydate;
    }

    public void setMc_modifyuser(String mc_modifyuser) {
        this.mc_modifyuser = mc_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        vc.add(mc_id);
        vc.add(new Integer(mc_discount));
        vc.add(mc_createdate);
        vc.add(mc_createuser);
        vc.add(mc_modifydate);
        vc.add(mc_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getMc_id() {
        return mc_id;
    }

    public int getMc_discount() {
        return mc_discount;
    }

    public String getMc_createdate() {
        return mc_createdate;
    }

    public String getMc_createuser() {
        return mc_createuser;
    }

    public String getMc_modifydate() {
        return mc_modifydate;
    }

    public String getMc_modifyuser() {
        return mc_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "mc_id", "mc_discount", "mc_createdate", "mc_createuser", 
        "mc_modifydate", "mc_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "int", "String", "String", "String", "String" };
}
