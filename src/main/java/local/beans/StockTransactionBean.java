/**
 * StockTransactionBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'stock_transaction'.
 */
public final class StockTransactionBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "stock_transaction";

    // Fields variable definition.
    private String st_id         = "";
    /**
     * pd_id is stored as a plain String under the column name pd_id, which carries no st_ prefix.
     */
    private String pd_id         = "";
    /**
     * The only int field; it starts at 0, sits at index 2 in each list and is boxed when values
     * are collected.
     */
    private int    st_quantity   = 0;
    private String st_createdate = "";
    private String st_createuser = "";
    private String st_modifydate = "";
    private String st_modifyuser = "";

    // Default constructor.
    public StockTransactionBean() {}

    // Setters definitions
    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setSt_quantity(int st_quantity) {
        // Any int is stored, including zero and negatives; no sign rule is applied here.
        this.st_quantity = st_quantity;
    }

    public void setSt_createdate(String st_createdate) {
        this.st_createdate = st_createdate;
    }

    public void setSt_createuser(String st_createuser) {
        this.st_createuser = st_createuser;
    }

    public void setSt_modifydate(String st_modifydate) {
        this.st_modifydate = st_modifydate;
    }

    public void setSt_modifyuser(String st_modifyuser) {
        this.st_modifyuser = st_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns a Vector of three: _fnames, _ftypes, then a new Vector of seven values in the
        // same order.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        vc.add(st_id);
        vc.add(pd_id);
        // new Integer wraps the quantity because a Vector holds objects; its slot is typed "int".
        vc.add(new Integer(st_quantity));
        vc.add(st_createdate);
        vc.add(st_createuser);
        vc.add(st_modifydate);
        vc.add(st_modifyuser);
        // The arrays added above are the bean's own objects and reach the caller by reference.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getSt_id() {
        return st_id;
    }

    public String getPd_id() {
        return pd_id;
    }

    /**
     * Returns 0 for a bean whose quantity was never set.
     */
    public int getSt_quantity() {
        return st_quantity;
    }

    public String getSt_createdate() {
        return st_createdate;
    }

    public String getSt_createuser() {
        return st_createuser;
    }

    public String getSt_modifydate() {
        return st_modifydate;
    }

    public String getSt_modifyuser() {
        return st_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "stock_transaction".
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "st_id", "pd_id", "st_quantity", "st_createdate", 
        "st_createuser", "st_modifydate", "st_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "int", "String", "String", "String", "String" };
}
