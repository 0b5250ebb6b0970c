/**
 * OrderSheetBean.java
 * Created by com.brarora.util.BeanCreator
 *         on 2026/12/17 11:02:06
 * @author Alex Sample
 */
package local.beans;

import com.brarora.sql.*;

import java.util.*;

/**
 * JavaBean class for database table 'order_sheet'.
 */
public final class OrderSheetBean implements java.io.Serializable {

    // Table name.
    private String _tableName = "order_sheet";

    // Fields variable definition.
    private String os_id         = "";
    private String os_status     = "";
    private String os_createdate = "";
    private String os_createuser = "";
    private String os_modifydate = "";
    private String os_modifyuser = "";

    // Default constructor.
    public OrderSheetBean() {}

    // Setters definitions
    public void setOs_id(String os_id) {
        this.os_id = os_id;
    }

    public void setOs_status(String os_status) {
        this.os_status = os_status;
    }

    public void setOs_createdate(String os_createdate) {
        this.os_createdate = os_createdate;
    }

    public void setOs_createuser(String os_createuser) {
        this.os_createuser = os_createuser;
    }

    public void setOs_modifydate(String os_modifydate) {
        this.os_modifydate = os_modifydate;
    }

    public void setOs_modifyuser(String os_modifyuser) {
        this.os_modifyuser = os_modifyuser;
    }

    // Convert the fields name, type, value into a Vector.
    public Vector beanContent() {
        Vector content = new Vector();
        // Field names.
        content.add(_fnames);
        // Field java types.
        content.add(_ftypes);
        // Field values.
        Vector vc = new Vector();
        vc.add(os_id);
        vc.add(os_status);
        vc.add(os_createdate);
        vc.add(os_createuser);
        vc.add(os_modifydate);
        vc.add(os_modifyuser);
        content.add(vc);
        return content;
    }

    // Getters definitions
    public String getOs_id() {
        return os_id;
    }

    public String getOs_status() {
        return os_status;
    }

    public String getOs_createdate() {
        return os_createdate;
    }

    public String getOs_createuser() {
        return os_createuser;
    }

    public String getOs_modifydate() {
        return os_modifydate;
    }

    public String getOs_modifyuser() {
        return os_modifyuser;
    }

    // Get the table's name.
    public String tableName() {
        return _tableName;
    }

    // The field names.
    private String[] _fnames = new String[] {
        "os_id", "os_status", "os_createdate", "os_createuser", 
        "os_modifydate", "os_modifyuser" };

    // The field java types.
    private String[] _ftypes = new String[] {
        "String", "String", "String", "String", "String", "String" };
}
