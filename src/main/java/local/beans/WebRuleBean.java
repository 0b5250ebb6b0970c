/**
 * WebRuleBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'web_rule'.
 */
public final class WebRuleBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "web_rule";

    // Fields variable definition.
    private String wr_id         = "";
    /**
     * All thirteen fields are Strings starting as "", so _ftypes repeats "String" thirteen times.
     */
    private String wr_status     = "";
    private String wr_keyword    = "";
    private String wr_itemname   = "";
    /**
     * wr_itemvalue and wr_setvalue are kept as text; this bean parses neither.
     */
    private String wr_itemvalue  = "";
    /**
     * The item fields (name, value, unit) sit at indexes 3 to 5, and the set fields at 6 to 8, in
     * every list.
     */
    private String wr_itemunit   = "";
    private String wr_setname    = "";
    private String wr_setvalue   = "";
    private String wr_setunit    = "";
    private String wr_createdate = "";
    private String wr_createuser = "";
    private String wr_modifydate = "";
    private String wr_modifyuser = "";

    // Default constructor.
    public WebRuleBean() {}

    // Setters definitions
    public void setWr_id(String wr_id) {
        // Setters store the argument unchanged, without trimming or null checks; a null reaches
        // beanContent as a null element.
        this.wr_id = wr_id;
    }

    /**
     * wr_status takes any String; no allowed set of values is enforced here.
     */
    public void setWr_status(String wr_status) {
        this.wr_status = wr_status;
    }

    /**
     * wr_keyword is stored as given, with no case folding or trimming.
     */
    public void setWr_keyword(String wr_keyword) {
        this.wr_keyword = wr_keyword;
    }

    public void setWr_itemname(String wr_itemname) {
        this.wr_itemname = wr_itemname;
    }

    public void setWr_itemvalue(String wr_itemvalue) {
        this.wr_itemvalue = wr_itemvalue;
    }

    public void setWr_itemunit(String wr_itemunit) {
        this.wr_itemunit = wr_itemunit;
    }

    public void setWr_setname(String wr_setname) {
        this.wr_setname = wr_setname;
    }

    public void setWr_setvalue(String wr_setvalue) {
        this.wr_setvalue = wr_setvalue;
    }

    public void setWr_setunit(String wr_setunit) {
        this.wr_setunit = wr_setunit;
    }

    public void setWr_createdate(String wr_createdate) {
        this.wr_createdate = wr_createdate;
    }

    public void setWr_createuser(String wr_createuser) {
        this.wr_createuser = wr_createuser;
    }

    public void setWr_modifydate(String wr_modifydate) {
        this.wr_modifydate = wr_modifydate;
    }

    public void setWr_modifyuser(String wr_modifyuser) {
        this.wr_modifyuser = wr_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns [_fnames, _ftypes, values], where values is a new Vector whose index i belongs
        // to _fnames[i] and _ftypes[i]; the two arrays are passed by reference, not copied.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // The order runs from wr_id at 0 to wr_modifyuser at 12; changing it without changing
        // _fnames would pair values with the wrong names.
        vc.add(wr_id);
        vc.add(wr_status);
        vc.add(wr_keyword);
        vc.add(wr_itemname);
        vc.add(wr_itemvalue);
        vc.add(wr_itemunit);
        vc.add(wr_setname);
        vc.add(wr_setvalue);
        vc.add(wr_setunit);
        vc.add(wr_createdate);
        vc.add(wr_createuser);
        vc.add(wr_modifydate);
        vc.add(wr_modifyuser);
        // Added last, the values Vector is index 2 of the result.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getWr_id() {
        // Getters return the stored String, "" for a new bean.
        return wr_id;
    }

    public String getWr_status() {
        return wr_status;
    }

    public String getWr_keyword() {
        return wr_keyword;
    }

    public String getWr_itemname() {
        return wr_itemname;
    }

    public String getWr_itemvalue() {
        return wr_itemvalue;
    }

    public String getWr_itemunit() {
        return wr_itemunit;
    }

    public String getWr_setname() {
        return wr_setname;
    }

    public String getWr_setvalue() {
        return wr_setvalue;
    }

    public String getWr_setunit() {
        return wr_setunit;
    }

    public String getWr_createdate() {
        return wr_createdate;
    }

    public String getWr_createuser() {
        return wr_createuser;
    }

    public String getWr_modifydate() {
        return wr_modifydate;
    }

    public String getWr_modifyuser() {
        return wr_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "web_rule".
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "wr_id", "wr_status", "wr_keyword", "wr_itemname", 
        "wr_itemvalue", "wr_itemunit", "wr_setname", "wr_setvalue", 
        "wr_setunit", "wr_createdate", "wr_createuser", "wr_modifydate", 
        "wr_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "String", 
        "String", "String", "String", "String", "String", "String" };
}
