/**
 * PageHitsBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'page_hits'.
 */
public final class PageHitsBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "page_hits";

    // Fields variable definition.
    private String ph_id         = "";
    /**
     * Every column in this bean is a String, so beanContent needs no boxing, and every entry in
     * _ftypes is "String".
     */
    private String ph_subject    = "";
    /**
     * The hit date, hit time and remote address are kept as plain strings. No setter checks their
     * format, so whatever text is set is what beanContent reports.
     */
    private String ph_hitdate    = "";
    private String ph_hittime    = "";
    private String ph_remoteip   = "";
    private String ph_createdate = "";
    private String ph_createuser = "";
    private String ph_modifydate = "";
    private String ph_modifyuser = "";

    // Default constructor.
    public PageHitsBean() {}

    // Setters definitions
    public void setPh_id(String ph_id) {
        // The setter assigns directly with no check; a null is kept and later appears in the
        // values Vector.
        this.ph_id = ph_id;
    }

    public void setPh_subject(String ph_subject) {
        this.ph_subject = ph_subject;
    }

    public void setPh_hitdate(String ph_hitdate) {
        this.ph_hitdate = ph_hitdate;
    }

    public void setPh_hittime(String ph_hittime) {
        this.ph_hittime = ph_hittime;
    }

    public void setPh_remoteip(String ph_remoteip) {
        this.ph_remoteip = ph_remoteip;
    }

    public void setPh_createdate(String ph_createdate) {
        this.ph_createdate = ph_createdate;
    }

    public void setPh_createuser(String ph_createuser) {
        this.ph_createuser = ph_createuser;
    }

    public void setPh_modifydate(String ph_modifydate) {
        this.ph_modifydate = ph_modifydate;
    }

    public void setPh_modifyuser(String ph_modifyuser) {
        this.ph_modifyuser = ph_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The result has three positional entries: names array, types array and a values Vector
        // made on this call. The arrays are shared with the bean, so changing them affects later
        // calls.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values follow the _fnames order, so index i matches name i and type i. For example,
        // index 4 is "ph_remoteip", "String" and the stored address.
        vc.add(ph_id);
        vc.add(ph_subject);
        vc.add(ph_hitdate);
        vc.add(ph_hittime);
        vc.add(ph_remoteip);
        vc.add(ph_createdate);
        vc.add(ph_createuser);
        vc.add(ph_modifydate);
        vc.add(ph_modifyuser);
        // The values Vector is added last, making it index 2 of the result.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getPh_id() {
        return ph_id;
    }

    public String getPh_subject() {
        return ph_subject;
    }

    public String getPh_hitdate() {
        return ph_hitdate;
    }

    public String getPh_hittime() {
        return ph_hittime;
    }

    public String getPh_remoteip() {
        return ph_remoteip;
    }

    public String getPh_createdate() {
        return ph_createdate;
    }

    public String getPh_createuser() {
        return ph_createuser;
    }

    public String getPh_modifydate() {
        return ph_modifydate;
    }

    public String getPh_modifyuser() {
        return ph_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns the fixed table name; no setter changes it.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "ph_id", "ph_subject", "ph_hitdate", "ph_hittime", 
        "ph_remoteip", "ph_createdate", "ph_createuser", "ph_modifydate", 
        "ph_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String", "String" };
}
