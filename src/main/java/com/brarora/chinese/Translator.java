/*
 * Converts Traditional Chinese text to Simplified through one shared ICU Transliterator built when
 * the class loads.
 */
package com.brarora.chinese;

import com.ibm.icu.text.Transliterator;

/**
 * 繁體中文轉簡體中文 (ICU4J Traditional-Simplified)
 */
public final class Translator {

  private static Transliterator _t2s=Transliterator.getInstance("Traditional-Simplified");

  public static String toGB2312(String str) {
    return _t2s.transliterate(str);
  }

}
