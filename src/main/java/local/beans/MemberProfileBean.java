/**
 * MemberProfileBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'member_profile'.
 */
public final class MemberProfileBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "member_profile";

    // Fields variable definition.
    private String mp_id         = "";
    private String mc_id         = "";
    private String mp_createdate = "";
    private String mp_createuser = "";
    private String mp_modifydate = "";
    private String mp_modifyuser = "";

    // Default constructor.
    public MemberProfileBean() {}

    // Setters definitions
    public void setMp_id(String mp_id) {
        this.mp_id = mp_id;
    }

    public void setMc_id(String mc_id) {
        this.mc_id = mc_id;
    }

    public void setMp_createdate(String mp_createdate) {
        this.mp_createdate = mp_createdate;
    }

    public void setMp_createuser(String mp_createuser) {
        this.mp_createuser = mp_createuser;
    }

    public void setMp_modifydate(String mp_modifydate) {
        this.mp_modifydate = mp_modifydate;
    }

    public void setMp_modifyuser(String mp_modifyuser) {
        this.mp_modifyuser = mp_modifyuser;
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
        vc.add(mp_id);
        vc.add(mc_id);
        vc.add(mp_createdate);
        vc.add(mp_createuser);
        vc.add(mp_modifydate);
        vc.add(mp_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getMp_id() {
        return mp_id;
    }

    public String getMc_id() {
        return mc_id;
    }

    public String getMp_createdate() {
        return mp_createdate;
    }

    public String getMp_createuser() {
        return mp_createuser;
    }

    public String getMp_modifydate() {
        return mp_modifydate;
    }

    public String getMp_modifyuser() {
        return mp_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "mp_id", "mc_id", "mp_createdate", "mp_createuser", 
        "mp_modifydate", "mp_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String" };
}
