/**
 * ProductOnsaleBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'product_onsale'.
 */
public final class ProductOnsaleBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "product_onsale";

    // Fields variable definition.
    private String po_id         = "";
    /**
     * pd_id has the same name as ProductDetailBean's id field. No check here links the two.
     */
    private String pd_id         = "";
    private String po_type       = "";
    /**
     * The start and end dates are plain strings. Their format and their order are not checked, so
     * an end date earlier than the start date is accepted.
     */
    private String po_emitdate   = "";
    private String po_restdate   = "";
    /**
     * po_discount is the only int column, at index 5 in the names, types and values lists.
     */
    private int    po_discount   = 0;
    private String po_createdate = "";
    private String po_createuser = "";
    private String po_modifydate = "";
    private String po_modifyuser = "";

    // Default constructor.
    public ProductOnsaleBean() {}

    // Setters definitions
    public void setPo_id(String po_id) {
        // The argument is stored as given; a null is kept and passed through by the getter and
        // beanContent.
        this.po_id = po_id;
    }

    public void setPd_id(String pd_id) {
        this.pd_id = pd_id;
    }

    public void setPo_type(String po_type) {
        this.po_type = po_type;
    }

    public void setPo_emitdate(String po_emitdate) {
        this.po_emitdate = po_emitdate;
    }

    public void setPo_restdate(String po_restdate) {
        this.po_restdate = po_restdate;
    }

    public void setPo_discount(int po_discount) {
        this.po_discount = po_discount;
    }

    public void setPo_createdate(String po_createdate) {
        this.po_createdate = po_createdate;
    }

    public void setPo_createuser(String po_createuser) {
        this.po_createuser = po_createuser;
    }

    public void setPo_modifydate(String po_modifydate) {
        this.po_modifydate = po_modifydate;
    }

    public void setPo_modifyuser(String po_modifyuser) {
        this.po_modifyuser = po_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // The returned Vector has three entries: the bean's own names array, its types array, and
        // a values Vector created on this call.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // The order matches _fnames, ten entries long, so index i in every list describes the same
        // column; for example, index 2 is "po_type", "String" and the stored type.
        vc.add(po_id);
        vc.add(pd_id);
        vc.add(po_type);
        vc.add(po_emitdate);
        vc.add(po_restdate);
        // The discount is boxed for the Vector; a discount of 20 becomes Integer 20 at index 5.
        vc.add(new Integer(po_discount));
        vc.add(po_createdate);
        vc.add(po_createuser);
        vc.add(po_modifydate);
        vc.add(po_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getPo_id() {
        return po_id;
    }

    public String getPd_id() {
        return pd_id;
    }

    public String getPo_type() {
        return po_type;
    }

    public String getPo_emitdate() {
        return po_emitdate;
    }

    public String getPo_restdate() {
        return po_restdate;
    }

    public int getPo_discount() {
        // Returns the stored int unchanged, or 0 if it was never set.
        return po_discount;
    }

    public String getPo_createdate() {
        return po_createdate;
    }

    public String getPo_createuser() {
        return po_createuser;
    }

    public String getPo_modifydate() {
        return po_modifydate;
    }

    public String getPo_modifyuser() {
        return po_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "po_id", "pd_id", "po_type", "po_emitdate", 
        "po_restdate", "po_discount", "po_createdate", "po_createuser", 
        "po_modifydate", "po_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "int", "String", 
        "String", "String", "String" };
}
