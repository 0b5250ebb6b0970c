/*
 * Reads strings from two resource bundles, app.res.config for settings and app.res.message for
 * messages, through ResourceBundle.getBundle on each call. A missing key throws
 * MissingResourceException. getLocaleMessage treats a message value as a "|"-separated list whose
 * positions follow the locale list stored under locale.string.
 */
package com.brarora.util;

import com.brarora.chinese.Translator;

import java.util.Locale;
import java.util.ResourceBundle;

public final class PropertiesReader {

  public static String getProperty(String keyword) {
    ResourceBundle bundle=ResourceBundle.getBundle(CONFIG);
    return bundle.getString(keyword);
  }
  public static String getProperty(String keyword, Locale locale) {
    ResourceBundle bundle=ResourceBundle.getBundle(CONFIG, locale);
    return bundle.getString(keyword);
  }

  public static String getMessage(String keyword) {
    ResourceBundle bundle=ResourceBundle.getBundle(MESSAGE);
    return bundle.getString(keyword);
  }
  public static String getMessage(String keyword, Locale locale) {
    ResourceBundle bundle=ResourceBundle.getBundle(MESSAGE, locale);
    return bundle.getString(keyword);
  }

  /**
   * The position of locale in the locale.string list, found with StringTool.indexOf, selects the
   * entry in the key's list. For "cn" or "gb", that entry is then passed through
   * Translator.toGB2312.
   */
  public static String getLocaleMessage(String locale, String keyName) {
    String[] locales=getMessages();
    int idx=StringTool.indexOf(locale, locales);
    String[] values=getMessages(keyName);
    return (
      (locale.equals("cn") || locale.equals("gb"))
      ? Translator.toGB2312(values[idx])
      : values[idx]
    );
  }

  public static String[] getMessages(String keyName) {
    String value=getMessage(keyName);
    // The pipe is escaped because split takes a regex, and String.split drops trailing empty
    // entries.
    return value.split("\\|");
  }
  public static String[] getMessages() {
    return getMessages("locale.string");
  }

  private static String CONFIG="app.res.config", MESSAGE="app.res.message";

}
