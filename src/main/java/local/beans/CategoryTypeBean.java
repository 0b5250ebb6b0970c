/**
 * CategoryTypeBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'category_type'.
 */
public final class CategoryTypeBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "category_type";

    // Fields variable definition.
    private String ct_id         = "";
    /**
     * All eight fields are strings defaulting to "", so every _ftypes entry is "String" and
     * beanContent needs no boxing.
     */
    private String pc_id         = "";
    /**
     * pc_upperid is held beside pc_id and pd_id as plain text; the bean does no lookup or check on
     * any of these ids.
     */
    private String pc_upperid    = "";
    private String pd_id         = "";
    private String ct_createdate = "";
    private String ct_createuser = "";
    private String ct_modifydate = "";
    private String ct_modifyuser = "";

    // Default constructor.
    public CategoryTypeBean() {}

    // Setters definitions
    public void setCt_id(String ct_id) {
        // Setters assign without checks; passing null stores null, which beanContent then adds to
        // its value list as it is.
        this.ct_id = ct_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public void setPc_upperid(String pc_upperid) {
        this.pc_upperid = pc_upperid;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setCt_createdate(String ct_createdate) {
        this.ct_createdate = ct_createdate;
    }

    public void setCt_createuser(String ct_createuser) {
        this.ct_createuser = ct_createuser;
    }

    public void setCt_modifydate(String ct_modifydate) {
        this.ct_modifydate = ct_modifydate;
    }

    public void setCt_modifyuser(String ct_modifyuser) {
        this.ct_modifyuser = ct_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Element 0 is the names array, element 1 the types array and element 2 the values; the
        // arrays are the bean's own instances, not copies.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // This add order must follow _fnames exactly, e.g. index 2 holds pc_upperid in both; a
        // mismatch pairs values with the wrong column names.
        vc.add(ct_id);
        vc.add(pc_id);
        vc.add(pc_upperid);
        vc.add(pd_id);
        vc.add(ct_createdate);
        vc.add(ct_createuser);
        vc.add(ct_modifydate);
        vc.add(ct_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getCt_id() {
        // Getters return the stored value, which is "" until a setter runs.
        return ct_id;
    }

    public String getPc_id() {
        return pc_id;
    }

    public String getPc_upperid() {
        return pc_upperid;
    }

    public String getPd_id() {
        return pd_id;
    }

    public String getCt_createdate() {
        return ct_createdate;
    }

    public String getCt_createuser() {
        return ct_createuser;
    }

    public String getCt_modifydate() {
        return ct_modifydate;
    }

    public String getCt_modifyuser() {
        return ct_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns category_type, which is set at construction and not reassigned anywhere in this
        // class.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "ct_id", "pc_id", "pc_upperid", "pd_id", 
        "ct_createdate", "ct_createuser", "ct_modifydate", "ct_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String" };
}
