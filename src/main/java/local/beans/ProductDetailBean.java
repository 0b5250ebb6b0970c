/**
 * ProductDetailBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'product_detail'.
 */
public final class ProductDetailBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "product_detail";

    // Fields variable definition.
    private String pd_id         = "";
    /**
     * pc_id has the same name as ProductCategoryBean's id field. This class does not check that
     * the value exists there.
     */
    private String pc_id         = "";
    private String pd_name       = "";
    private String pd_status     = "";
    /**
     * Both dates are plain strings with no format check. Nothing requires the emit date to come
     * before the rest date.
     */
    private String pd_emitdate   = "";
    private String pd_restdate   = "";
    /**
     * pd_freight and pd_hits are the two int columns, at indexes 6 and 7 in all three lists
     * beanContent returns.
     */
    private int    pd_freight    = 0;
    private int    pd_hits       = 0;
    private String pd_createdate = "";
    private String pd_createuser = "";
    private String pd_modifydate = "";
    private String pd_modifyuser = "";

    // Default constructor.
    public ProductDetailBean() {}

    // Setters definitions
    public void setPd_id(String pd_id) {
        // The value is stored unchecked, so a null is kept and shows up as a null element in
        // beanContent.
        this.pd_id = pd_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public void setPd_name(String pd_name) {
        this.pd_name = pd_name;
    }

    public void setPd_status(String pd_status) {
        this.pd_status = pd_status;
    }

    public void setPd_emitdate(String pd_emitdate) {
        this.pd_emitdate = pd_emitdate;
    }

    public void setPd_restdate(String pd_restdate) {
        this.pd_restdate = pd_restdate;
    }

    public void setPd_freight(int pd_freight) {
        this.pd_freight = pd_freight;
    }

    /**
     * The stored count is replaced outright. Any increment has to be done by the caller with
     * getPd_hits and this setter.
     */
    public void setPd_hits(int pd_hits) {
        this.pd_hits = pd_hits;
    }

    public void setPd_createdate(String pd_createdate) {
        this.pd_createdate = pd_createdate;
    }

    public void setPd_createuser(String pd_createuser) {
        this.pd_createuser = pd_createuser;
    }

    public void setPd_modifydate(String pd_modifydate) {
        this.pd_modifydate = pd_modifydate;
    }

    public void setPd_modifyuser(String pd_modifyuser) {
        this.pd_modifyuser = pd_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The result holds the names array, the types array and a values Vector, in that order. At
        // twelve columns, this is the widest bean in the package.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values follow the exact _fnames order, so index i pairs with name i and type i. Moving
        // or adding a column means editing all three lists together.
        vc.add(pd_id);
        vc.add(pc_id);
        vc.add(pd_name);
        vc.add(pd_status);
        vc.add(pd_emitdate);
        vc.add(pd_restdate);
        // Each int is boxed separately; a freight of 80 and 15 hits become Integer 80 at index 6
        // and Integer 15 at index 7.
        vc.add(new Integer(pd_freight));
        vc.add(new Integer(pd_hits));
        vc.add(pd_createdate);
        vc.add(pd_createuser);
        vc.add(pd_modifydate);
        vc.add(pd_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getPd_id() {
        return pd_id;
    }

    public String getPc_id() {
        return pc_id;
    }

    public String getPd_name() {
        return pd_name;
    }

    public String getPd_status() {
        return pd_status;
    }

    public String getPd_emitdate() {
        return pd_emitdate;
    }

    public String getPd_restdate() {
        return pd_restdate;
    }

    public int getPd_freight() {
        return pd_freight;
    }

    public int getPd_hits() {
        return pd_hits;
    }

    public String getPd_createdate() {
        return pd_createdate;
    }

    public String getPd_createuser() {
        return pd_createuser;
    }

    public String getPd_modifydate() {
        return pd_modifydate;
    }

    public String getPd_modifyuser() {
        return pd_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns the fixed table name set at construction.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "pd_id", "pc_id", "pd_name", "pd_status", 
        "pd_emitdate", "pd_restdate", "pd_freight", "pd_hits", 
        "pd_createdate", "pd_createuser", "pd_modifydate", "pd_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String", "int", 
        "int", "String", "String", "String", "String" };
}
