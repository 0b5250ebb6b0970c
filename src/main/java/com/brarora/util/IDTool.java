/*
 * Generates identifiers in two ways: millisecond timestamp strings kept distinct from the previous
 * one, and per-type and per-prefix sequence numbers stored in the number_keeper table through
 * SqlManager. Both generators are static synchronized methods, so calls within one JVM run one at
 * a time.
 */
package com.brarora.util;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.text.DecimalFormat;
import java.util.Vector;

public class IDTool {

  // 傳回長整數號碼以字串方式表示
  public static synchronized String getUID() {
    String ts;
    // The loop spins until the clock string differs from the last value returned, so a second call
    // in the same millisecond waits for the next one.
    do {
      ts=Long.toString(System.currentTimeMillis());
    } while (ts.equals(_uniqueID));
    _uniqueID=ts;
    return _uniqueID;
  }

  /**
   * 傳回‧prefix‧字串再加上getUID()之字串
   */
  public static String getUID(String prefix) {
    return prefix+getUID();
  }

  /**
   * 傳回指定類型及字頭之流水號碼，若digits=4，則號碼為4位數，不足位數，則補0
   */
  public static synchronized String getUID(String type, String prefix, int digits) {
    String uid=prefix;
    // A pattern of zeros pads the number: with four zeros, 7 formats as "0007", and a longer
    // number keeps all its digits.
    DecimalFormat df=new DecimalFormat(StringTool.replicate("", "0", digits));

    SqlManager sm=new SqlManager();
    Vector nks=sm.selectAll("number_keeper", "nk_type=? and nk_prefix=?"
      , new Object[] {type, prefix});
    TableRecord nk=new TableRecord("number_keeper");
    // The first request for a type and prefix pair creates its row with sequence 1, so its ID ends
    // in 1.
    if (nks.size() == 0) {
      // 表示沒有type及nk_prefix的記錄
      nk.setValue("nk_id", getUID("NK"));
      nk.setValue("nk_type", type);
      nk.setValue("nk_prefix", prefix);
      nk.setValue("nk_sequence", new Integer(1));
      nk.setValue("nk_createdate", DateTimeTool.dateString());
      nk.setValue("nk_createuser", "auto");
      nk.setValue("nk_modifydate", DateTimeTool.dateString());
      nk.setValue("nk_modifyuser", "auto");
      sm.insert(nk);
      uid+=df.format(nk.getInt("nk_sequence"));
    } else {
      nk=(TableRecord)nks.get(0);
      // Only the first matching row is used; it is incremented and written back keyed by nk_id.
      nk.setValue("nk_sequence", new Integer(nk.getInt("nk_sequence")+1));
      nk.setValue("nk_modifydate", DateTimeTool.dateString());
      nk.setValue("nk_modifyuser", "auto");
      sm.update(nk, new String[] {"nk_id"});
      uid+=df.format(nk.getInt("nk_sequence"));
    }

    sm.close();
    return uid;
  }

  // 上次傳回的UNIX時間(毫秒)
  private static String _uniqueID="";

}
