/*
 * Static helpers read and write rows of the site_setup table through one SqlManager shared by
 * every method. Rows are found either by ss_keyword or by record id, and getValue and getText each
 * read one column from the row that getSetup returns. update and insert return the manager's
 * message read right after their own call. getDefaultPayments fills in payment rows from
 * configuration when no row has a keyword ending in ".pay", and getPayments returns only the
 * enabled ones.
 */
package com.brarora.eshop;

import com.brarora.config.AppConfig;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 * 网站配置表(SITE_SETUP)操作类
 */
public final class SiteSetup 
{
  private static String _tableName = "site_setup";
  private static SqlManager _sm = new SqlManager();
  
  /**
   * 根据键值ss_keyword获取网站配置表中的一条记录
   * @param keyword 配置键值字符串
   * @return TableRecord类，网站配置表中的一条记录
   */
  public static TableRecord getSetup(String keyword) 
  {
    // The keyword is bound as a query parameter rather than pasted into the condition text.
    TableRecord tr = _sm.select(_tableName, "ss_keyword=?", new Object[] {keyword});
    return tr;
  }
  
  /**
   * 根据关键字段ss_id获取网站配置表中的一条记录
   * @param ssid 配置id字符串
   * @return TableRecord类，网站配置表中的一条记录
   */
  public static TableRecord getRecord(String ssid) 
  {
    TableRecord tr = _sm.select(_tableName, ssid);
    return tr;
  }  

  /**
   * 根据键值ss_keyword获取值ss_value
   * @param keyword 配置键值字符串
   * @return 配置值字符串
   */
  public static String getValue(String keyword) 
  {
    TableRecord tr = getSetup(keyword);
    return tr.getString("ss_value");
  }
  
  /**
   * 根据键值ss_keyword获取文本ss_text
   * @param keyword 配置键值字符串
   * @return 配置文本字符串
   */
  public static String getText(String keyword) 
  {
    TableRecord tr = getSetup(keyword);
    return tr.getString("ss_text");
  }

  /**
   * 更新网站配置表记录，更新的字段和数值由tr对象所包含的信息确定
   * 
   * @param tr 待更新的对象
   * @return 是否成功的消息
   */
  public static String update(TableRecord tr) 
  {
    _sm.update(tr);
    return _sm.getMessage();
  }

  /**
   * 插入网站配置表记录，插入的字段和数值由tr对象所包含的信息确定
   * 
   * @param tr 待插入的对象
   * @return 是否成功的消息
   */
  public static String insert(TableRecord tr) 
  {
    _sm.insert(tr);
    return _sm.getMessage();
  }
  
  
  /**
   * 获取默认的付款方式，如果为空，则进行初始化<br>
   * 支付方式的数据内容为--<br>
   * ss_title 标题，ss_keyword keyword.pay，ss_value N
   * @return 付款方式Vector集合
   */
  public static Vector getDefaultPayments() 
  {
    // The pattern "%.pay" matches any keyword ending in ".pay", e.g. "cash.pay"; rows come back
    // ordered by ss_id.
    Vector trs = _sm.selectAll(_tableName, "ss_keyword like ?", new Object[] {"%.pay"}, "ss_id");
    
    if ( trs.size() == 0 ) {
      // Titles and keywords are paired by index and the loop runs over keywords, so the titles
      // list needs at least as many ";"-separated entries as the keywords list.
      String[] paytitles = AppConfig.getProperty("payment.default.titles").split(";");
      String[] paykeys = AppConfig.getProperty("payment.default.keywords").split(";");
      
      for ( int i=0; i<paykeys.length; i++) {
        TableRecord tr = new TableRecord(_tableName);
        tr.setInsert("genroot");
        tr.setValue("ss_title", paytitles[i]);
        tr.setValue("ss_keyword", paykeys[i]+".pay");
        // Seeded payment methods start as "N", so getPayments, which only returns rows with 'Y',
        // excludes them until they are switched on.
        tr.setValue("ss_value","N");
        insert(tr);
        // Adding each inserted record to the result lets the caller get the seeded list without a
        // second query.
        trs.add(tr);
      }
    }
    
    return trs;
  }
  
  /**
   * 获取已启用的付款方式，Vector集合
   * @return 付款方式的Vector集合
   */
  public static Vector getPayments() 
  {
    return _sm.selectAll(_tableName, "ss_keyword like ? and ss_value='Y'", new Object[] {"%.pay"}, "ss_id");
  }

}
