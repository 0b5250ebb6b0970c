/*
 * Queries product_onsale for product discount periods whose emit and rest dates enclose today's
 * date string. ProductDetail consults this only when no category in the product's chain is on
 * sale.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

/**
 *  產品特價檔存取
 */
public final class ProductOnsale{
   private static String _tableName="product_onsale";
   private static SqlManager _sm=new SqlManager();

   /**
    *  取出指產品明細檔下的所有特價項目
    *  @param pdid String 產品編號
    *  @return Vector
    */
   public static Vector getOnsales(String pdid){
      String today=DateTimeTool.dateString();
      // Unlike the other queries, this one matches pd_id with like, so a pattern such as "%"
      // returns the active periods of every product.
      Vector trs=_sm.selectAll(_tableName,
                               "pd_id like ? and po_emitdate<=? and po_restdate>=?",
                               new Object[]{pdid,today,today});

      return trs;
   }
   /**
    *  取得指定產品明細檔的特價檔
    *  @param pdid String 產品明細編號
    *  @return 產品特價檔資料
    */
   public static TableRecord getOnsale(String pdid){
      String today=DateTimeTool.dateString();

      return _sm.select(_tableName,
                        "pd_id=? and po_emitdate<=? and po_restdate>=?",new Object[]{pdid,today,today});
   }
   /**
    *  檢查指定產品明細檔是否在特價中
    *  @param pdid String 產品明細編號
    *  @return true:在特價中   false:不在特價中
    */
   public static boolean isOnsale(String pdid){
      String today=DateTimeTool.dateString();
      Vector pos=_sm.selectAll(_tableName,
                               "pd_id=? and po_emitdate<=? and po_restdate>=?",new Object[]{pdid,today,today});

      // One or more active rows count as on sale, and getOnsale then returns a single record for
      // the same condition.
      return (pos.size()>0);
   }
}
