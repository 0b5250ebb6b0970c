/*
 * Stateless static helpers for escaping, padding, hex encoding, re-decoding request text and
 * converting between collections and arrays; none touch shared state, so they can be called in any
 * order.
 */
package com.brarora.util;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class StringTool {

  // 在 \ ' " 之前加上 \
  public static String escapeQuotes(String str) {
    StringBuffer sb=new StringBuffer();
    for (int i=0; i < str.length(); i++) {
      char c=str.charAt(i);
      if (c == '\\' || c == '\'' || c == '"')
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  // 傳回字串在陣列中的位置, 找不到時為 -1
  public static int indexOf(String str, String[] strs) {
    for (int i=0; i < strs.length; i++) {
      // Null entries are skipped, and the first match wins, so duplicates return the lowest index.
      if (strs[i] != null && strs[i].equals(str))
        return i;
    }
    return -1;
  }

  // 傳回陣列中最長字串的長度
  public static int maxLength(String[] strs) {
    int max=0;
    for (int i=0; i < strs.length; i++)
      max=Math.max(max, strs[i].length());
    return max;
  }

  // 傳回n個空白
  public static String spaces(int n) {
    return replicate("", " ", n);
  }

  // 傳回base再加上n個s
  public static String replicate(String base, String s, int n) {
    StringBuffer sb=new StringBuffer(base);
    for (int i=0; i < n; i++)
      sb.append(s);
    return sb.toString();
  }

  /**
   * 傳回以"_"分隔的各字首: product_category -> pc, news -> n
   */
  public static String firstChar(String str) {
    StringBuffer sb=new StringBuffer();
    String[] words=str.split("_");
    for (int i=0; i < words.length; i++) {
      if (words[i].length() > 0)
        sb.append(words[i].charAt(0));
    }
    return sb.toString();
  }

  // 由表名傳回JavaBean類別名稱: product_category -> ProductCategory
  public static String beanName(String tableName) {
    return BeanCreator.className(tableName);
  }

  public static String toHexString(String str) {
    // Uses the platform default charset, so the hex can differ between machines.
    return toHexString(str.getBytes());
  }

  public static String toHexString(byte[] bytes) {
    StringBuffer sb=new StringBuffer();
    for (int i=0; i < bytes.length; i++) {
      // Masking with 0xff maps a negative byte into 0-255, so -1 gives ff; one-digit results are
      // padded, so 10 gives 0a.
      String hex=Integer.toHexString(bytes[i] & 0xff);
      sb.append(hex.length() == 1 ? "0" + hex : hex);
    }
    return sb.toString();
  }

  // null傳回空字串
  public static String validString(String str) {
    return (str == null) ? "" : str;
  }

  /**
   * 將以ISO-8859-1讀入的請求值依charset重新解碼
   */
  public static String convert(String str, String charset) {
    try {
      // ISO-8859-1 maps each char from 0 to 255 to a single byte, so the original request bytes
      // come back for re-decoding; an unknown charset returns str unchanged.
      return new String(str.getBytes("ISO-8859-1"), charset);
    } catch (UnsupportedEncodingException e) {
      return str;
    }
  }

  public static String[] toStrings(Vector vc) {
    String[] strs=new String[vc.size()];
    for (int i=0; i < strs.length; i++)
      strs[i]=(String)vc.get(i);
    return strs;
  }

  // 將begin至end之間的字元轉為大寫
  public static String toUpperCase(String str, int begin, int end) {
    // Needs 0 <= begin <= end <= length, or StringIndexOutOfBoundsException is thrown;
    // toUpperCase("abc", 0, 1) gives "Abc".
    return str.substring(0, begin) + str.substring(begin, end).toUpperCase() + str.substring(end);
  }

}
