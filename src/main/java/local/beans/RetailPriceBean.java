/**
 * RetailPriceBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'retail_price'.
 */
public final class RetailPriceBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "retail_price";

    // Fields variable definition.
    private String rp_id         = "";
    /**
     * pd_id carries the same name as ProductDetailBean's id field. This class does not check that
     * the value exists there.
     */
    private String pd_id         = "";
    private String rp_type       = "";
    /**
     * rp_unitprice is the only int column, at index 3 in the names, types and values lists.
     */
    private int    rp_unitprice  = 0;
    private String rp_createdate = "";
    private String rp_createuser = "";
    private String rp_modifydate = "";
    private String rp_modifyuser = "";

    // Default constructor.
    public RetailPriceBean() {}

    // Setters definitions
    public void setRp_id(String rp_id) {
        // The value is stored unchecked; a null is kept and appears as a null element in
        // beanContent.
        this.rp_id = rp_id;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setRp_type(String rp_type) {
        this.rp_type = rp_type;
    }

    public void setRp_unitprice(int rp_unitprice) {
        this.rp_unitprice = rp_unitprice;
    }

    public void setRp_createdate(String rp_createdate) {
        this.rp_createdate = rp_createdate;
    }

    public void setRp_createuser(String rp_createuser) {
        this.rp_createuser = rp_createuser;
    }

    public void setRp_modifydate(String rp_modifydate) {
        this.rp_modifydate = rp_modifydate;
    }

    public void setRp_modifyuser(String rp_modifyuser) {
        this.rp_modifyuser = rp_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // beanContent returns, by position, the names array, the types array and a values Vector
        // built on this call. The arrays are shared with the bean rather than copied.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // The add order mirrors _fnames and _ftypes, eight entries each, so index i of the values
        // belongs to name i and type i.
        vc.add(rp_id);
        vc.add(pd_id);
        vc.add(rp_type);
        // The int is wrapped because a Vector holds objects; a unit price of 499 becomes Integer
        // 499 at index 3.
        vc.add(new Integer(rp_unitprice));
        vc.add(rp_createdate);
        vc.add(rp_createuser);
        vc.add(rp_modifydate);
        vc.add(rp_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getRp_id() {
        return rp_id;
    }

    public String getPd_id() {
        return pd_id;
    }

    public String getRp_type() {
        return rp_type;
    }

    public int getRp_unitprice() {
        return rp_unitprice;
    }

    public String getRp_createdate() {
        return rp_createdate;
    }

    public String getRp_createuser() {
        return rp_createuser;
    }

    public String getRp_modifydate() {
        return rp_modifydate;
    }

    public String getRp_modifyuser() {
        return rp_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns the fixed table name; no method here changes it.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "rp_id", "pd_id", "rp_type", "rp_unitprice", 
        "rp_createdate", "rp_createuser", "rp_modifydate", "rp_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "int", "String", "String", "String", 
        "String" };
}
