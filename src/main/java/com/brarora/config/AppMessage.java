/*
 * Reads messages from the app.res.message bundle. A localized key holds one text per locale
 * separated by '|', in the same order as the locale names listed under locale.string, and the
 * two-argument getProperty matches those positions.
 */
package com.brarora.config;

import com.brarora.chinese.Translator;
import com.brarora.util.StringTool;

import java.util.ResourceBundle;

public final class AppMessage
{
    private static String _source = "app.res.message";

    /**
     * 取得指定的語系設定值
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
        value = bundle.getString(keyName);

        return value;
    }

    /**
     * 取得指定的語系字串
     *
     * @param    string  locale
     * @param    string  keyName
     *
     * @return   string
     *
     */
    public static String getProperty(String locale, String keyName)
    {
        String[] locales = getProperties();
        // The locale's position in the locale.string list selects the text at that same position
        // in the key's split value.
        int idx = StringTool.indexOf(locale, locales);
        String[] values = getProperties(keyName);

        // For "gb" the selected text is additionally passed through Translator.toGB2312.
        return locale.equals("gb") ? Translator.toGB2312(values[idx]) : values[idx];
    }

    /**
     * 取得以 | 分隔的語系陣列
     *
     * @param    string  keyName
     *
     * @return   string[]
     *
     */
    public static String[] getProperties(String keyName)
    {
        String value = getProperty(keyName);
        // The pipe is escaped because split takes a regex; "a|b|c" gives three elements, and
        // trailing empty fields are dropped.
        return value.split("\\|");
    }

    /**
     * 取得語系清單
     *
     * @return   string[]
     *
     */
    public static String[] getProperties() { return getProperties("locale.string"); }
}
