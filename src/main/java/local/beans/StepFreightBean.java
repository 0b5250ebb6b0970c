/**
 * StepFreightBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'step_freight'.
 */
public final class StepFreightBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "step_freight";

    // Fields variable definition.
    private String sf_id         = "";
    /**
     * The three int fields start at 0 and take indexes 1 to 3 in every list; the rest are Strings
     * that start as "".
     */
    private int    sf_emitamount = 0;
    private int    sf_restamount = 0;
    private int    sf_freight    = 0;
    private String sf_createdate = "";
    private String sf_createuser = "";
    private String sf_modifydate = "";
    private String sf_modifyuser = "";

    // Default constructor.
    public StepFreightBean() {}

    // Setters definitions
    public void setSf_id(String sf_id) {
        // Setters overwrite without checks; a null id passes through to beanContent as a null
        // element.
        this.sf_id = sf_id;
    }

    public void setSf_emitamount(int sf_emitamount) {
        // Any int is stored, zero and negatives included; no range check is made.
        this.sf_emitamount = sf_emitamount;
    }

    public void setSf_restamount(int sf_restamount) {
        this.sf_restamount = sf_restamount;
    }

    public void setSf_freight(int sf_freight) {
        this.sf_freight = sf_freight;
    }

    public void setSf_createdate(String sf_createdate) {
        this.sf_createdate = sf_createdate;
    }

    public void setSf_createuser(String sf_createuser) {
        this.sf_createuser = sf_createuser;
    }

    public void setSf_modifydate(String sf_modifydate) {
        this.sf_modifydate = sf_modifydate;
    }

    public void setSf_modifyuser(String sf_modifyuser) {
        this.sf_modifyuser = sf_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns a three-element Vector: the name array, the type array, then a new Vector of
        // values, with value i matching name i and type i.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        vc.add(sf_id);
        // Each int is boxed with new Integer because a Vector stores objects; for a new bean,
        // indexes 1, 2 and 3 each hold Integer 0, typed "int" in _ftypes.
        vc.add(new Integer(sf_emitamount));
        vc.add(new Integer(sf_restamount));
        vc.add(new Integer(sf_freight));
        vc.add(sf_createdate);
        vc.add(sf_createuser);
        vc.add(sf_modifydate);
        vc.add(sf_modifyuser);
        // The two arrays added above are this bean's own, so the caller receives references to
        // them, not copies.
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getSf_id() {
        return sf_id;
    }

    /**
     * Returns the primitive directly, 0 when never set.
     */
    public int getSf_emitamount() {
        return sf_emitamount;
    }

    public int getSf_restamount() {
        return sf_restamount;
    }

    public int getSf_freight() {
        return sf_freight;
    }

    public String getSf_createdate() {
        return sf_createdate;
    }

    public String getSf_createuser() {
        return sf_createuser;
    }

    public String getSf_modifydate() {
        return sf_modifydate;
    }

    public String getSf_modifyuser() {
        return sf_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns "step_freight".
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "sf_id", "sf_emitamount", "sf_restamount", "sf_freight", 
        "sf_createdate", "sf_createuser", "sf_modifydate", "sf_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "int", "int", "int", "String", "String", "String", 
        "String" };
}
