/**
 * ServiceMailBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'service_mail'.
 */
public final class ServiceMailBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "service_mail";

    // Fields variable definition.
    private String sm_id         = "";
    /**
     * Every String field starts as an empty string, so each getter returns "" rather than null
     * until its setter runs.
     */
    private String sm_mailhost   = "";
    private String sm_from       = "";
    private String sm_fromname   = "";
    private String sm_title      = "";
    private String sm_content    = "";
    private String sm_senddate   = "";
    private String sm_sendtime   = "";
    private String sm_status     = "";
    private String sm_sendokdate = "";
    private String sm_sendoktime = "";
    /**
     * The two counters are the only int fields; they start at 0 and sit at indexes 11 and 12,
     * boxed to Integer when beanContent collects values.
     */
    private int    sm_success    = 0;
    private int    sm_fail       = 0;
    private String sm_createdate = "";
    private String sm_createuser = "";
    private String sm_modifydate = "";
    private String sm_modifyuser = "";

    // Default constructor.
    public ServiceMailBean() {}

    // Setters definitions
    public void setSm_id(String sm_id) {
        // Setters store the argument as given, with no trimming or null check, so a null passed
        // here reaches beanContent as a null element.
        this.sm_id = sm_id;
    }

    public void setSm_mailhost(String sm_mailhost) {
        this.sm_mailhost = sm_mailhost;
    }

    public void setSm_from(String sm_from) {
        this.sm_from = sm_from;
    }

    public void setSm_fromname(String sm_fromname) {
        this.sm_fromname = sm_fromname;
    }

    public void setSm_title(String sm_title) {
        this.sm_title = sm_title;
    }

    public void setSm_content(String sm_content) {
        this.sm_content = sm_content;
    }

    public void setSm_senddate(String sm_senddate) {
        this.sm_senddate = sm_senddate;
    }

    public void setSm_sendtime(String sm_sendtime) {
        this.sm_sendtime = sm_sendtime;
    }

    public void setSm_status(String sm_status) {
        this.sm_status = sm_status;
    }

    public void setSm_sendokdate(String sm_sendokdate) {
        this.sm_sendokdate = sm_sendokdate;
    }

    public void setSm_sendoktime(String sm_sendoktime) {
        this.sm_sendoktime = sm_sendoktime;
    }

    /**
     * Any int is accepted, including negatives; nothing here bounds the count.
     */
    public void setSm_success(int sm_success) {
        this.sm_success = sm_success;
    }

    public void setSm_fail(int sm_fail) {
        this.sm_fail = sm_fail;
    }

    public void setSm_createdate(String sm_createdate) {
        this.sm_createdate = sm_createdate;
    }

    public void setSm_createuser(String sm_createuser) {
        this.sm_createuser = sm_createuser;
    }

    public void setSm_modifydate(String sm_modifydate) {
        this.sm_modifydate = sm_modifydate;
    }

    public void setSm_modifyuser(String sm_modifyuser) {
        this.sm_modifyuser = sm_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The result always has three elements in fixed order: index 0 is the _fnames array, index
        // 1 the _ftypes array, index 2 a Vector of current values. Element i of the value Vector
        // belongs to _fnames[i] and _ftypes[i], so a field added to the class must go into all
        // three at the same position.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values follow _fnames order exactly; for example, index 11 is sm_success, named
        // "sm_success" with type "int" and added as an Integer.
        vc.add(sm_id);
        vc.add(sm_mailhost);
        vc.add(sm_from);
        vc.add(sm_fromname);
        vc.add(sm_title);
        vc.add(sm_content);
        vc.add(sm_senddate);
        vc.add(sm_sendtime);
        vc.add(sm_status);
        vc.add(sm_sendokdate);
        vc.add(sm_sendoktime);
        // new Integer boxes the primitive because a Vector holds only objects; the type list gives
        // "int" for this slot.
        vc.add(new Integer(sm_success));
        vc.add(new Integer(sm_fail));
        vc.add(sm_createdate);
        vc.add(sm_createuser);
        vc.add(sm_modifydate);
        vc.add(sm_modifyuser);
        // The value Vector is built anew on each call, so later setter calls do not change a
        // Vector already returned, while the two arrays are this bean's own objects and are shared
        // by reference with every caller.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getSm_id() {
        // Getters return the stored reference unchanged.
        return sm_id;
    }

    public String getSm_mailhost() {
        return sm_mailhost;
    }

    public String getSm_from() {
        return sm_from;
    }

    public String getSm_fromname() {
        return sm_fromname;
    }

    public String getSm_title() {
        return sm_title;
    }

    public String getSm_content() {
        return sm_content;
    }

    public String getSm_senddate() {
        return sm_senddate;
    }

    public String getSm_sendtime() {
        return sm_sendtime;
    }

    public String getSm_status() {
        return sm_status;
    }

    public String getSm_sendokdate() {
        return sm_sendokdate;
    }

    public String getSm_sendoktime() {
        return sm_sendoktime;
    }

    /**
     * Returns the int as stored, 0 for a new bean.
     */
    public int getSm_success() {
        return sm_success;
    }

    public int getSm_fail() {
        return sm_fail;
    }

    public String getSm_createdate() {
        return sm_createdate;
    }

    public String getSm_createuser() {
        return sm_createuser;
    }

    public String getSm_modifydate() {
        return sm_modifydate;
    }

    public String getSm_modifyuser() {
        return sm_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "service_mail", the table name this bean's fields belong to.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "sm_id", "sm_mailhost", "sm_from", "sm_fromname", 
        "sm_title", "sm_content", "sm_senddate", "sm_sendtime", 
        "sm_status", "sm_sendokdate", "sm_sendoktime", "sm_success", 
        "sm_fail", "sm_createdate", "sm_createuser", "sm_modifydate", 
        "sm_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String", "String", "String", "String", "int", "int", "String", 
        "String", "String", "String" };
}
