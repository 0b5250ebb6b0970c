/**
 * MisFunctionBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'mis_function'.
 */
public final class MisFunctionBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "mis_function";

    // Fields variable definition.
    private String mf_id         = "";
    /**
     * Every field starts as an empty string or zero, so a bean made by the default constructor and
     * never set still gives beanContent a full row with no null values.
     */
    private String mf_name       = "";
    private String mf_upfunction = "";
    private String mf_status     = "";
    /**
     * mf_priority is the one int column in this bean, and it sits at index 4 in both _fnames and
     * _ftypes.
     */
    private int    mf_priority   = 0;
    private String mf_createdate = "";
    private String mf_createuser = "";
    private String mf_modifydate = "";
    private String mf_modifyuser = "";

    // Default constructor.
    public MisFunctionBean() {}

    // Setters definitions
    public void setMf_id(String mf_id) {
        // The argument is stored without any check, so a null passed here is kept and later shows
        // up as a null element in the values Vector.
        this.mf_id = mf_id;
    }

    public void setMf_name(String mf_name) {
        this.mf_name = mf_name;
    }

    public void setMf_upfunction(String mf_upfunction) {
        this.mf_upfunction = mf_upfunction;
    }

    public void setMf_status(String mf_status) {
        this.mf_status = mf_status;
    }

    public void setMf_priority(int mf_priority) {
        this.mf_priority = mf_priority;
    }

    public void setMf_createdate(String mf_createdate) {
        this.mf_createdate = mf_createdate;
    }

    public void setMf_createuser(String mf_createuser) {
        this.mf_createuser = mf_createuser;
    }

    public void setMf_modifydate(String mf_modifydate) {
        this.mf_modifydate = mf_modifydate;
    }

    public void setMf_modifyuser(String mf_modifyuser) {
        this.mf_modifyuser = mf_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The result holds three entries in a fixed order: index 0 is the names array, index 1 the
        // types array and index 2 the values Vector. A new outer Vector is built on each call, but
        // both arrays are this bean's own instances, so a caller that changes them changes every
        // later result.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values go in the same order as _fnames and _ftypes, so position i in all three lists
        // describes one column. For example, index 4 is "mf_priority", "int" and the boxed
        // priority. Reordering any one list breaks that pairing.
        vc.add(mf_id);
        vc.add(mf_name);
        vc.add(mf_upfunction);
        vc.add(mf_status);
        // A Vector holds only objects, so the int is wrapped first; a priority of 5 becomes an
        // Integer with value 5.
        vc.add(new Integer(mf_priority));
        vc.add(mf_createdate);
        vc.add(mf_createuser);
        vc.add(mf_modifydate);
        vc.add(mf_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getMf_id() {
        return mf_id;
    }

    public String getMf_name() {
        return mf_name;
    }

    public String getMf_upfunction() {
        return mf_upfunction;
    }

    public String getMf_status() {
        return mf_status;
    }

    public int getMf_priority() {
        return mf_priority;
    }

    public String getMf_createdate() {
        return mf_createdate;
    }

    public String getMf_createuser() {
        return mf_createuser;
    }

    public String getMf_modifydate() {
        return mf_modifydate;
    }

    public String getMf_modifyuser() {
        return mf_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns the name fixed when the object is built; no method in this class changes it.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "mf_id", "mf_name", "mf_upfunction", "mf_status", 
        "mf_priority", "mf_createdate", "mf_createuser", "mf_modifydate", 
        "mf_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "int", "String", "String", 
        "String", "String" };
}
