/**
 * OrderListsBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'order_lists'.
 */
public final class OrderListsBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "order_lists";

    // Fields variable definition.
    private String ol_id         = "";
    /**
     * os_id and pd_id share their names with the id fields of OrderSheetBean and
     * ProductDetailBean. Nothing in this class checks that the values match an existing row.
     */
    private String os_id         = "";
    private String pd_id         = "";
    /**
     * ol_unitprice and ol_quantity are the two int columns, at indexes 3 and 4 in every list
     * beanContent returns.
     */
    private int    ol_unitprice  = 0;
    private int    ol_quantity   = 0;
    private String ol_createdate = "";
    private String ol_createuser = "";
    private String ol_modifydate = "";
    private String ol_modifyuser = "";

    // Default constructor.
    public OrderListsBean() {}

    // Setters definitions
    public void setOl_id(String ol_id) {
        // The value is stored unchecked, so a null is kept and reaches beanContent as a null
        // element.
        this.ol_id = ol_id;
    }

    public void setOs_id(String os_id) {
        this.os_id = os_id;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setOl_unitprice(int ol_unitprice) {
        this.ol_unitprice = ol_unitprice;
    }

    public void setOl_quantity(int ol_quantity) {
        this.ol_quantity = ol_quantity;
    }

    public void setOl_createdate(String ol_createdate) {
        this.ol_createdate = ol_createdate;
    }

    public void setOl_createuser(String ol_createuser) {
        this.ol_createuser = ol_createuser;
    }

    public void setOl_modifydate(String ol_modifydate) {
        this.ol_modifydate = ol_modifydate;
    }

    public void setOl_modifyuser(String ol_modifyuser) {
        this.ol_modifyuser = ol_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The returned Vector holds, in order, the names array, the types array and the values;
        // the two arrays are the bean's own instances, not copies.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // The order here mirrors _fnames and _ftypes, nine entries each, so position i in all
        // three lists is one column.
        vc.add(ol_id);
        vc.add(os_id);
        vc.add(pd_id);
        // Both ints are boxed separately and no total is computed. For example, a unit price of
        // 250 and a quantity of 3 become Integer 250 at index 3 and Integer 3 at index 4.
        vc.add(new Integer(ol_unitprice));
        vc.add(new Integer(ol_quantity));
        vc.add(ol_createdate);
        vc.add(ol_createuser);
        vc.add(ol_modifydate);
        vc.add(ol_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getOl_id() {
        return ol_id;
    }

    public String getOs_id() {
        return os_id;
    }

    public String getPd_id() {
        return pd_id;
    }

    public int getOl_unitprice() {
        // The price is returned as stored; the bean does no arithmetic with the quantity.
        return ol_unitprice;
    }

    public int getOl_quantity() {
        return ol_quantity;
    }

    public String getOl_createdate() {
        return ol_createdate;
    }

    public String getOl_createuser() {
        return ol_createuser;
    }

    public String getOl_modifydate() {
        return ol_modifydate;
    }

    public String getOl_modifyuser() {
        return ol_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "ol_id", "os_id", "pd_id", "ol_unitprice", 
        "ol_quantity", "ol_createdate", "ol_createuser", "ol_modifydate", 
        "ol_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "int", "int", "String", "String", 
        "String", "String" };
}
