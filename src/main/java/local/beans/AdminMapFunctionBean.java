/**
 * AdminMapFunctionBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'admin_map_function'.
 */
public final class AdminMapFunctionBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "admin_map_function";

    // Fields variable definition.
    private String amf_id         = "";
    /**
     * Every field starts as an empty string, so beanContent puts no null in its value list unless
     * a setter was given null.
     */
    private String au_id          = "";
    private String mf_id          = "";
    private String amf_createdate = "";
    private String amf_createuser = "";
    private String amf_modifydate = "";
    private String amf_modifyuser = "";

    // Default constructor.
    public AdminMapFunctionBean() {}

    // Setters definitions
    public void setAmf_id(String amf_id) {
        // Setters store the argument as given, with no check for null or format.
        this.amf_id = amf_id;
    }

    public void setAu_id(String au_id) {
        this.au_id = au_id;
    }

    public void setMf_id(String mf_id) {
        this.mf_id = mf_id;
    }

    public void setAmf_createdate(String amf_createdate) {
        this.amf_createdate = amf_createdate;
    }

    public void setAmf_createuser(String amf_createuser) {
        this.amf_createuser = amf_createuser;
    }

    public void setAmf_modifydate(String amf_modifydate) {
        this.amf_modifydate = amf_modifydate;
    }

    public void setAmf_modifyuser(String amf_modifyuser) {
        this.amf_modifyuser = amf_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns three elements: the _fnames array, the _ftypes array and a Vector of current
        // values, all indexed alike. The arrays are added by reference, so a caller that changes
        // them changes this bean's own arrays. They are declared below the methods, but as
        // instance initializers they are already set before any method can run.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values are added in _fnames order; adding, removing or reordering a field means changing
        // this list and both arrays together, or names and values no longer line up.
        vc.add(amf_id);
        vc.add(au_id);
        vc.add(mf_id);
        vc.add(amf_createdate);
        vc.add(amf_createuser);
        vc.add(amf_modifydate);
        vc.add(amf_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getAmf_id() {
        return amf_id;
    }

    public String getAu_id() {
        return au_id;
    }

    public String getMf_id() {
        return mf_id;
    }

    public String getAmf_createdate() {
        return amf_createdate;
    }

    public String getAmf_createuser() {
        return amf_createuser;
    }

    public String getAmf_modifydate() {
        return amf_modifydate;
    }

    public String getAmf_modifyuser() {
        return amf_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns the fixed table name admin_map_function; no setter changes it.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "amf_id", "au_id", "mf_id", "amf_createdate", 
        "amf_createuser", "amf_modifydate", "amf_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String" };
}
