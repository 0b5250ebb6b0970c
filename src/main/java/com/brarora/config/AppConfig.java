/*
 * Reads settings from the app.res.config resource bundle. The JDBC getters prefix their key with
 * the value of type.dbserver, so a value of "mysql" would make getUrl read "mysql.jdbc.url".
 */
package com.brarora.config;

import java.util.ResourceBundle;

public final class AppConfig
{
    private static String _source = "app.res.config";

    /**
     * 取得指定的設定值
     *
     * @param    string  keyName
     *
     * @return   string
     *
     */
    public static String getProperty(String keyName)
    {
        ResourceBundle bundle = null;
        String value = "";

        bundle = ResourceBundle.getBundle(_source);
        // A missing key makes getString throw MissingResourceException, so the "" initial value is
        // never returned.
        value = bundle.getString(keyName);

        return value;
    }

    private static String getDbtype() { return getProperty("type.dbserver"); }
    public static String getDriver() { return getProperty(getDbtype()+".jdbc.driver"); }
    public static String getUrl() { return getProperty(getDbtype()+".jdbc.url"); }
    public static String getUsername() { return getProperty(getDbtype()+".jdbc.username"); }
    public static String getPassword() { return getProperty(getDbtype()+".jdbc.password"); }
}
