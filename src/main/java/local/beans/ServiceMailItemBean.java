/**
 * ServiceMailItemBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'service_mail_item'.
 */
public final class ServiceMailItemBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "service_mail_item";

    // Fields variable definition.
    private String smi_id         = "";
    /**
     * Holds a value under column name sm_id, the same name ServiceMailBean uses for its first
     * field; here it is kept as a plain string.
     */
    private String sm_id          = "";
    /**
     * All eleven fields are Strings that start empty, so _ftypes lists "String" eleven times.
     */
    private String smi_to         = "";
    private String smi_toname     = "";
    private String smi_status     = "";
    private String smi_senddate   = "";
    private String smi_sendtime   = "";
    private String smi_createdate = "";
    private String smi_createuser = "";
    private String smi_modifydate = "";
    private String smi_modifyuser = "";

    // Default constructor.
    public ServiceMailItemBean() {}

    // Setters definitions
    public void setSmi_id(String smi_id) {
        // Setters keep the argument unchanged, null included; a null then appears as a null
        // element in beanContent.
        this.smi_id = smi_id;
    }

    public void setSm_id(String sm_id) {
        this.sm_id = sm_id;
    }

    public void setSmi_to(String smi_to) {
        this.smi_to = smi_to;
    }

    public void setSmi_toname(String smi_toname) {
        this.smi_toname = smi_toname;
    }

    public void setSmi_status(String smi_status) {
        this.smi_status = smi_status;
    }

    public void setSmi_senddate(String smi_senddate) {
        this.smi_senddate = smi_senddate;
    }

    public void setSmi_sendtime(String smi_sendtime) {
        this.smi_sendtime = smi_sendtime;
    }

    public void setSmi_createdate(String smi_createdate) {
        this.smi_createdate = smi_createdate;
    }

    public void setSmi_createuser(String smi_createuser) {
        this.smi_createuser = smi_createuser;
    }

    public void setSmi_modifydate(String smi_modifydate) {
        this.smi_modifydate = smi_modifydate;
    }

    public void setSmi_modifyuser(String smi_modifyuser) {
        this.smi_modifyuser = smi_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns a three-element Vector: _fnames, _ftypes, then a new Vector of the current
        // values, aligned by index so that value i belongs to name i and type i. Every value here
        // is a String, so no boxing is needed.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        vc.add(smi_id);
        // sm_id sits at index 1, second in every list, between smi_id and smi_to; keep this
        // position in step with _fnames when editing.
        vc.add(sm_id);
        vc.add(smi_to);
        vc.add(smi_toname);
        vc.add(smi_status);
        vc.add(smi_senddate);
        vc.add(smi_sendtime);
        vc.add(smi_createdate);
        vc.add(smi_createuser);
        vc.add(smi_modifydate);
        vc.add(smi_modifyuser);
        // The values Vector is new on each call, but the two arrays added above are the bean's own
        // and are shared with the caller.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getSmi_id() {
        // Getters return the stored value; for a new bean that is "".
        return smi_id;
    }

    /**
     * Returns the sm_id column value, not this item's own smi_id.
     */
    public String getSm_id() {
        return sm_id;
    }

    public String getSmi_to() {
        return smi_to;
    }

    public String getSmi_toname() {
        return smi_toname;
    }

    public String getSmi_status() {
        return smi_status;
    }

    public String getSmi_senddate() {
        return smi_senddate;
    }

    public String getSmi_sendtime() {
        return smi_sendtime;
    }

    public String getSmi_createdate() {
        return smi_createdate;
    }

    public String getSmi_createuser() {
        return smi_createuser;
    }

    public String getSmi_modifydate() {
        return smi_modifydate;
    }

    public String getSmi_modifyuser() {
        return smi_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "service_mail_item".
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "smi_id", "sm_id", "smi_to", "smi_toname", 
        "smi_status", "smi_senddate", "smi_sendtime", "smi_createdate", 
        "smi_createuser", "smi_modifydate", "smi_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String", "String", "String", "String" };
}
