/**
 * CategoryOnsaleBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'category_onsale'.
 */
public final class CategoryOnsaleBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "category_onsale";

    // Fields variable definition.
    private String co_id         = "";
    /**
     * String fields default to an empty string, so an unset field reaches beanContent as "" rather
     * than null.
     */
    private String pc_id         = "";
    private String co_type       = "";
    private String co_emitdate   = "";
    private String co_restdate   = "";
    /**
     * The one int field; it defaults to 0 rather than an empty string, and _ftypes marks it "int"
     * at index 5.
     */
    private int    co_discount   = 0;
    private String co_createdate = "";
    private String co_createuser = "";
    private String co_modifydate = "";
    private String co_modifyuser = "";

    // Default constructor.
    public CategoryOnsaleBean() {}

    // Setters definitions
    public void setCo_id(String co_id) {
        // Each setter overwrites its field as given; nothing validates the values, so any string
        // or int is accepted.
        this.co_id = co_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public void setCo_type(String co_type) {
        this.co_type = co_type;
    }

    public void setCo_emitdate(String co_emitdate) {
        this.co_emitdate = co_emitdate;
    }

    public void setCo_restdate(String co_restdate) {
        this.co_restdate = co_restdate;
    }

    public void setCo_discount(int co_discount) {
        this.co_discount = co_discount;
    }

    public void setCo_createdate(String co_createdate) {
        this.co_createdate = co_createdate;
    }

    public void setCo_createuser(String co_createuser) {
        this.co_createuser = co_createuser;
    }

    public void setCo_modifydate(String co_modifydate) {
        this.co_modifydate = co_modifydate;
    }

    public void setCo_modifyuser(String co_modifyuser) {
        this.co_modifyuser = co_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Builds a three-element Vector: names, then types, then a values Vector whose positions
        // match the two arrays. A consumer can read the type at index i to learn whether the value
        // at index i is a String or an Integer.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Ten values in all, one for each entry of _fnames.
        vc.add(co_id);
        vc.add(pc_id);
        vc.add(co_type);
        vc.add(co_emitdate);
        vc.add(co_restdate);
        // The int is boxed into an Integer because a Vector holds objects; with co_discount set to
        // 80 the values list gets Integer 80 at index 5, matching "co_discount" and "int" in the
        // arrays.
        vc.add(new Integer(co_discount));
        vc.add(co_createdate);
        vc.add(co_createuser);
        vc.add(co_modifydate);
        vc.add(co_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getCo_id() {
        return co_id;
    }

    public String getPc_id() {
        return pc_id;
    }

    public String getCo_type() {
        return co_type;
    }

    public String getCo_emitdate() {
        return co_emitdate;
    }

    public String getCo_restdate() {
        return co_restdate;
    }

    /**
     * Returns the primitive, so an unset discount reads as 0.
     */
    public int getCo_discount() {
        return co_discount;
    }

    public String getCo_createdate() {
        return co_createdate;
    }

    public String getCo_createuser() {
        return co_createuser;
    }

    public String getCo_modifydate() {
        return co_modifydate;
    }

    public String getCo_modifyuser() {
        return co_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // The table name is fixed at category_onsale; there is no setter for it.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "co_id", "pc_id", "co_type", "co_emitdate", 
        "co_restdate", "co_discount", "co_createdate", "co_createuser", 
        "co_modifydate", "co_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "int", "String", 
        "String", "String", "String" };
}
