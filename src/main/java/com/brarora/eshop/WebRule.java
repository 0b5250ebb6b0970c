/*
 * Manages the web_rule table of bonus-point rules. getRecords fills an empty table with defaults
 * taken from configuration lists. getRuleRecord looks up a rule by wr_keyword, and the two bonus
 * methods turn that rule's text columns into integer point values. Each bonus method returns 0
 * when the rule's wr_status is not "Y".
 */
package com.brarora.eshop;

import com.brarora.config.AppConfig;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 * 轻松级系统规则表(WEB_RULE)操作类
 */
public final class WebRule 
{
  private static String _tableName = "web_rule";
  private static SqlManager _sm = new SqlManager();

  /**
   * 获取轻松级缺省积分计算规则表的规则记录，如果为空，则按配置文件中的默认值进行初始化
   * @return 规则记录Vector集合
   */
  public static Vector getRecords() 
  {
    // Each default property is a ";"-separated list whose entries line up by index with the
    // keywords list; the properties are read on every call, even when the table already has rows.
    String[] keywords = AppConfig.getProperty("webrule.default.keywords").split(";");
    String[] itemnames = AppConfig.getProperty("webrule.default.itemnames").split(";");
    String[] itemvalues = AppConfig.getProperty("webrule.default.itemvalues").split(";");
    String[] itemunits = AppConfig.getProperty("webrule.default.itemunits").split(";");
    String[] setnames = AppConfig.getProperty("webrule.default.setnames").split(";");
    String[] setvalues = AppConfig.getProperty("webrule.default.setvalues").split(";");
    String[] setunits = AppConfig.getProperty("webrule.default.setunits").split(";");
    
    Vector trs = _sm.selectAll(_tableName, "wr_id");
    
    if ( trs.size() == 0 ) {
      // The keywords list alone sets how many rows are seeded; shorter lists leave the later rows
      // without that column, e.g. 3 keywords and 2 setunits leave the third row with no
      // wr_setunit.
      for ( int i=0; i<keywords.length; i++) {
        TableRecord tr = new TableRecord(_tableName);
        tr.setInsert("genroot");
        // Seeded rules start enabled, so the bonus methods apply them at once.
        tr.setValue("wr_status","Y");
        tr.setValue("wr_keyword", keywords[i]);
        if( i<itemnames.length ) tr.setValue("wr_itemname", itemnames[i]);
        if( i<itemvalues.length ) tr.setValue("wr_itemvalue", itemvalues[i]);
        if( i<itemunits.length ) tr.setValue("wr_itemunit", itemunits[i]);
        if( i<setnames.length ) tr.setValue("wr_setname", setnames[i]);
        if( i<setvalues.length ) tr.setValue("wr_setvalue", setvalues[i]);
        if( i<setunits.length ) tr.setValue("wr_setunit", setunits[i]);
        _sm.insert(tr);
        trs.add(tr);
      }
    }
    
    return trs;
  }


  /**
   * 根据关键词Keyword，获取轻松级缺省积分计算规则表记录
   * @param keyword 系统规则表关键词Keyword
   * @return TableRecord类，对应于关键词Keyword的积分规则值
   */
  public static TableRecord getRuleRecord(String keyword) 
  {
    return _sm.select(_tableName, "wr_keyword=?", new Object[] {keyword});
  }
  
  
  public static int getSingleOrderBonus(int total)
  {
    TableRecord tr = getRuleRecord("singleorder");
    // A disabled rule yields no bonus no matter how large the total is.
    if ( ! tr.getString("wr_status").equals("Y") ) return 0;
    
    // wr_itemvalue is the minimum total and wr_setvalue is the bonus; e.g. itemvalue "100" and
    // setvalue "5" give 5 for a total of 120 and 0 for 80. A non-integer value makes parseInt
    // throw NumberFormatException.
    int rule = Integer.parseInt(tr.getString("wr_itemvalue"));
    int bonus = total>=rule ? Integer.parseInt(tr.getString("wr_setvalue")) : 0;
    
    return bonus;
  }


  public static int getBonus(String keyword)
  {
    TableRecord tr = getRuleRecord(keyword);
    if ( tr.getString("wr_status").equals("Y") ) {
      // Unlike getSingleOrderBonus, this method ignores wr_itemvalue and returns the flat
      // wr_setvalue.
      return Integer.parseInt(tr.getString("wr_setvalue"));
    }

    return 0;
  }
  
  
  /**
   * 根据关键字段wr_id获取轻松级缺省积分计算规则表中的一条记录
   * @param id 积分计算规则表的记录Id
   * @return TableRecord类，积分计算规则表中的一条记录
   */
  public static TableRecord getRecord(String id) 
  {
    return _sm.select(_tableName, id);
  }

  
}
