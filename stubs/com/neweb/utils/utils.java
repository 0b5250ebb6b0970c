/*
 * Stand-in for the card gateway vendor's helper class (no served package).
 */
package com.neweb.utils;

public class utils {

    // null gives "", anything else is trimmed
    public static String initPara(String str) {
        return (str == null) ? "" : str.trim();
    }

    public static boolean isInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String Norm(int value, int len, char pad) {
        return Norm(String.valueOf(value), len, pad);
    }

    // Left-pads str with pad up to len characters
    public static String Norm(String str, int len, char pad) {
        StringBuffer sb = new StringBuffer();
        for (int i = str.length(); i < len; i++)
            sb.append(pad);
        return sb.append(str).toString();
    }
}
