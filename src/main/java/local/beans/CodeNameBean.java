/**
 * CodeNameBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'code_name'.
 */
public final class CodeNameBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "code_name";

    // Fields variable definition.
    private String cn_id         = "";
    /**
     * String fields start as ""; only cn_showseq below is an int.
     */
    private String cn_category   = "";
    private String cn_title      = "";
    private String cn_status     = "";
    /**
     * Defaults to 0; _ftypes lists it as "int" at index 4, the same index it takes in _fnames and
     * in the values list.
     */
    private int    cn_showseq    = 0;
    private String cn_createdate = "";
    private String cn_createuser = "";
    private String cn_modifydate = "";
    private String cn_modifyuser = "";

    // Default constructor.
    public CodeNameBean() {}

    // Setters definitions
    public void setCn_id(String cn_id) {
        // Setters copy the argument straight into the field with no validation.
        this.cn_id = cn_id;
    }

    public void setCn_category(String cn_category) {
        this.cn_category = cn_category;
    }

    public void setCn_title(String cn_title) {
        this.cn_title = cn_title;
    }

    public void setCn_status(String cn_status) {
        this.cn_status = cn_status;
    }

    /**
     * Takes a primitive, so cn_showseq can never be null, unlike the String fields.
     */
    public void setCn_showseq(int cn_showseq) {
        this.cn_showseq = cn_showseq;
    }

    public void setCn_createdate(String cn_createdate) {
        this.cn_createdate = cn_createdate;
    }

    public void setCn_createuser(String cn_createuser) {
        this.cn_createuser = cn_createuser;
    }

    public void setCn_modifydate(String cn_modifydate) {
        this.cn_modifydate = cn_modifydate;
    }

    public void setCn_modifyuser(String cn_modifyuser) {
        this.cn_modifyuser = cn_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Packs the bean into names, types and values, in that order, so generic code can walk all
        // three by one index without knowing this class. The two arrays are shared with the bean,
        // not copied.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Nine values follow in the exact order of _fnames; changing one list without the others
        // misaligns every later column.
        vc.add(cn_id);
        vc.add(cn_category);
        vc.add(cn_title);
        vc.add(cn_status);
        // Boxing is needed to store the int in the Vector; a cn_showseq of 3 appears as Integer 3
        // at index 4, the fifth value of nine.
        vc.add(new Integer(cn_showseq));
        vc.add(cn_createdate);
        vc.add(cn_createuser);
        vc.add(cn_modifydate);
        vc.add(cn_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getCn_id() {
        return cn_id;
    }

    public String getCn_category() {
        return cn_category;
    }

    public String getCn_title() {
        return cn_title;
    }

    public String getCn_status() {
        return cn_status;
    }

    /**
     * Returns 0 when never set.
     */
    public int getCn_showseq() {
        return cn_showseq;
    }

    public String getCn_createdate() {
        return cn_createdate;
    }

    public String getCn_createuser() {
        return cn_createuser;
    }

    public String getCn_modifydate() {
        return cn_modifydate;
    }

    public String getCn_modifyuser() {
        return cn_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns code_name from a private field that nothing here reassigns.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "cn_id", "cn_category", "cn_title", "cn_status", 
        "cn_showseq", "cn_createdate", "cn_createuser", "cn_modifydate", 
        "cn_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "int", "String", "String", 
        "String", "String" };
}
