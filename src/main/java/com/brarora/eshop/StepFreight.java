/*
 * Finds the shipping charge for an order amount by selecting the step_freight row whose
 * sf_emitamount to sf_restamount range contains that amount, with both bounds inclusive, and
 * returns its sf_freight value.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

/**
 * 轻松级缺省运费表(STEP_FREIGHT)操作类
 */
public final class StepFreight 
{
  private static String _tableName = "step_freight";
  private static SqlManager _sm = new SqlManager();
  
  /**
   * 根据订单金额AMOUNT获取轻松级缺省运费表中的一条记录
   * @param amount 订单金额整数值
   * @return 运费数值
   */
  public static int getFreight(int amount) 
  {
    // The amount is bound twice, once for each bound; e.g. 150 matches a row with range 100 to
    // 199, and also a row whose range starts or ends exactly at 150.
    TableRecord tr = _sm.select(_tableName, "sf_emitamount<=? and sf_restamount>=?", new Object[] {new Integer(amount), new Integer(amount)});
    return tr.getInt("sf_freight");
  }

  /**
   * 根据关键字段sf_id获取轻松级缺省运费表中的一条记录
   * @param id 轻松级缺省运费表的记录Id
   * @return TableRecord类，轻松级缺省运费表中的一条记录
   */
  public static TableRecord getRecord(String id) 
  {
    return _sm.select(_tableName, id);
  }
  
}
