/**
 * MemberBonusBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'member_bonus'.
 */
public final class MemberBonusBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "member_bonus";

    // Fields variable definition.
    private String mb_id         = "";
    /**
     * String fields default to ""; the two int fields below default to 0.
     */
    private String mp_id         = "";
    private String os_id         = "";
    private String os_date       = "";
    /**
     * mb_getbonus and mb_usebonus are the only int fields, at indexes 4 and 5 of _fnames, _ftypes
     * and the values list.
     */
    private int    mb_getbonus   = 0;
    private int    mb_usebonus   = 0;
    private String mb_createdate = "";
    private String mb_createuser = "";
    private String mb_modifydate = "";
    private String mb_modifyuser = "";

    // Default constructor.
    public MemberBonusBean() {}

    // Setters definitions
    public void setMb_id(String mb_id) {
        // Setters replace the field as given, with no check on the value.
        this.mb_id = mb_id;
    }

    public void setMp_id(String mp_id) {
        this.mp_id = mp_id;
    }

    public void setOs_id(String os_id) {
        this.os_id = os_id;
    }

    public void setOs_date(String os_date) {
        this.os_date = os_date;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setMb_getbonus(int mb_getbonus) {
        this.mb_getbonus = mb_getbonus;
    }

    public void setMb_usebonus(int mb_usebonus) {
        this.mb_usebonus = mb_usebonus;
    }

    public void setMb_createdate(String mb_createdate) {
        this.mb_createdate = mb_createdate;
    }

    public void setMb_createuser(String mb_createuser) {
        this.mb_createuser = mb_createuser;
    }

    public void setMb_modifydate(String mb_modifydate) {
        this.mb_modifydate = mb_modifydate;
    }

    public void setMb_modifyuser(String mb_modifyuser) {
        this.mb_modifyuser = mb_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        // Returns a Vector of three: the _fnames array, the _ftypes array and a fresh Vector of
        // ten values. The arrays are declared at the end of the class but are filled by instance
        // initializers before any method runs, so they are never null here.
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        // Values go in _fnames order so that index i of names, types and values describes one
        // column.
        vc.add(mb_id);
        vc.add(mp_id);
        vc.add(os_id);
        vc.add(os_date);
        // Each int is boxed into its own Integer; with mb_getbonus 50 and mb_usebonus 20 the
        // values hold Integer 50 at index 4 and Integer 20 at index 5.
        vc.add(new Integer(mb_getbonus));
        vc.add(new Integer(mb_usebonus));
        vc.add(mb_createdate);
        vc.add(mb_createuser);
        vc.add(mb_modifydate);
        vc.add(mb_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getMb_id() {
        return mb_id;
    }

    public String getMp_id() {
        return mp_id;
    }

    public String getOs_id() {
        return os_id;
    }

    public String getOs_date() {
        return os_date;
    }

    /**
     * Returns the primitive, which is 0 if never set.
     */
    public int getMb_getbonus() {
        return mb_getbonus;
    }

    public int getMb_usebonus() {
        return mb_usebonus;
    }

    public String getMb_createdate() {
        return mb_createdate;
    }

    public String getMb_createuser() {
        return mb_createuser;
    }

    public String getMb_modifydate() {
        return mb_modifydate;
    }

    public String getMb_modifyuser() {
        return mb_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        // Returns member_bonus; the field has no setter.
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "mb_id", "mp_id", "os_id", "os_date", 
        "mb_getbonus", "mb_usebonus", "mb_createdate", "mb_createuser", 
        "mb_modifydate", "mb_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "int", "int", "String", 
        "String", "String", "String" };
}
