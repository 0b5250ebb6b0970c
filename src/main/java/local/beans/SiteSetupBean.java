/**
 * SiteSetupBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'site_setup'.
 */
public final class SiteSetupBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "site_setup";

    // Fields variable definition.
    private String ss_id         = "";
    /**
     * All nine fields are Strings starting as "", matching the nine "String" entries in _ftypes.
     */
    private String ss_title      = "";
    private String ss_keyword    = "";
    private String ss_value      = "";
    private String ss_text       = "";
    private String ss_createdate = "";
    private String ss_createuser = "";
    private String ss_modifydate = "";
    private String ss_modifyuser = "";

    // Default constructor.
    public SiteSetupBean() {}

    // Setters definitions
    public void setSs_id(String ss_id) {
        // Setters store what they get without checks; empty or null values pass through to
        // beanContent.
        this.ss_id = ss_id;
    }

    public void setSs_title(String ss_title) {
        this.ss_title = ss_title;
    }

    public void setSs_keyword(String ss_keyword) {
        this.ss_keyword = ss_keyword;
    }

    /**
     * ss_value is held as text like the rest; this bean does no numeric parsing.
     */
    public void setSs_value(String ss_value) {
        this.ss_value = ss_value;
    }

    /**
     * ss_text is stored whole, with no length limit in this class.
     */
    public void setSs_text(String ss_text) {
        this.ss_text = ss_text;
    }

    public void setSs_createdate(String ss_createdate) {
        this.ss_createdate = ss_createdate;
    }

    public void setSs_createuser(String ss_createuser) {
        this.ss_createuser = ss_createuser;
    }

    public void setSs_modifydate(String ss_modifydate) {
        this.ss_modifydate = ss_modifydate;
    }

    public void setSs_modifyuser(String ss_modifyuser) {
        this.ss_modifyuser = ss_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Builds [_fnames, _ftypes, values]: the first two are this bean's arrays themselves, and
        // the third is a new Vector whose index i holds the value for _fnames[i].
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Order must match _fnames, from ss_id at 0 through ss_modifyuser at 8; a field moved in
        // one list but not the other would pair values with the wrong names.
        vc.add(ss_id);
        vc.add(ss_title);
        vc.add(ss_keyword);
        vc.add(ss_value);
        vc.add(ss_text);
        vc.add(ss_createdate);
        vc.add(ss_createuser);
        vc.add(ss_modifydate);
        vc.add(ss_modifyuser);
        // Because the values list is added last, it is index 2 of the result.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getSs_id() {
        // Getters return the stored String, "" until set.
        return ss_id;
    }

    public String getSs_title() {
        return ss_title;
    }

    public String getSs_keyword() {
        return ss_keyword;
    }

    public String getSs_value() {
        return ss_value;
    }

    public String getSs_text() {
        return ss_text;
    }

    public String getSs_createdate() {
        return ss_createdate;
    }

    public String getSs_createuser() {
        return ss_createuser;
    }

    public String getSs_modifydate() {
        return ss_modifydate;
    }

    public String getSs_modifyuser() {
        return ss_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "site_setup".
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "ss_id", "ss_title", "ss_keyword", "ss_value", 
        "ss_text", "ss_createdate", "ss_createuser", "ss_modifydate", 
        "ss_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String", "String" };
}
