/**
 * ProductCategoryBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'product_category'.
 */
public final class ProductCategoryBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "product_category";

    // Fields variable definition.
    private String pc_id         = "";
    /**
     * pc_upperid holds another id string. Nothing here checks that it differs from pc_id or refers
     * to an existing row.
     */
    private String pc_upperid    = "";
    private String pc_name       = "";
    private String pc_status     = "";
    /**
     * pc_showseq is the only int column here, at index 4 in the names, types and values lists.
     */
    private int    pc_showseq    = 0;
    private String pc_createdate = "";
    private String pc_createuser = "";
    private String pc_modifydate = "";
    private String pc_modifyuser = "";

    // Default constructor.
    public ProductCategoryBean() {}

    // Setters definitions
    public void setPc_id(String pc_id) {
        // The value is stored without a check; a null stays null and is passed on by beanContent.
        this.pc_id = pc_id;
    }

    public void setPc_upperid(String pc_upperid) {
        this.pc_upperid = pc_upperid;
    }

    public void setPc_name(String pc_name) {
        this.pc_name = pc_name;
    }

    public void setPc_status(String pc_status) {
        this.pc_status = pc_status;
    }

    public void setPc_showseq(int pc_showseq) {
        this.pc_showseq = pc_showseq;
    }

    public void setPc_createdate(String pc_createdate) {
        this.pc_createdate = pc_createdate;
    }

    public void setPc_createuser(String pc_createuser) {
        this.pc_createuser = pc_createuser;
    }

    public void setPc_modifydate(String pc_modifydate) {
        this.pc_modifydate = pc_modifydate;
    }

    public void setPc_modifyuser(String pc_modifyuser) {
        this.pc_modifyuser = pc_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // beanContent returns three entries by position: the names array, the types array and a
        // values Vector built on this call. The two arrays are the bean's own objects, not copies.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // The add order mirrors _fnames and _ftypes, so all three stay aligned column by column. A
        // change to one list must be made in the other two.
        vc.add(pc_id);
        vc.add(pc_upperid);
        vc.add(pc_name);
        vc.add(pc_status);
        // The int is boxed because a Vector holds objects; a show sequence of 3 becomes Integer 3
        // at index 4.
        vc.add(new Integer(pc_showseq));
        vc.add(pc_createdate);
        vc.add(pc_createuser);
        vc.add(pc_modifydate);
        vc.add(pc_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getPc_id() {
        return pc_id;
    }

    public String getPc_upperid() {
        return pc_upperid;
    }

    public String getPc_name() {
        return pc_name;
    }

    public String getPc_status() {
        return pc_status;
    }

    public int getPc_showseq() {
        // Returns the primitive value; an unset bean gives 0.
        return pc_showseq;
    }

    public String getPc_createdate() {
        return pc_createdate;
    }

    public String getPc_createuser() {
        return pc_createuser;
    }

    public String getPc_modifydate() {
        return pc_modifydate;
    }

    public String getPc_modifyuser() {
        return pc_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "pc_id", "pc_upperid", "pc_name", "pc_status", 
        "pc_showseq", "pc_createdate", "pc_createuser", "pc_modifydate", 
        "pc_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "int", "String", "String", 
        "String", "String" };
}
