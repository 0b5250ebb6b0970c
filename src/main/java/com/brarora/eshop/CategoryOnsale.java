/*
 * Looks up category discount periods in category_onsale, keeping only rows whose emit and rest
 * dates enclose today's date string. ProductDetail calls isOnsale and then getOnsale while walking
 * up a product's category chain.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

/**
 *  類別特價檔的存取
 */
public final class CategoryOnsale{
   private static String _tableName="category_onsale";
   private static SqlManager _sm=new SqlManager();

   /**
    *  取出所有在特價的類別主檔
    *  @return 特價類別檔
    */
   public static Vector getOnsales(){
      // Today's date is bound to both limits, so a period counts as active from its emit date
      // through its rest date, both days included.
      String today=DateTimeTool.dateString();

      return _sm.selectAll(_tableName,"co_emitdate<=? and co_restdate>=?",
                           new Object[]{today,today});
   }
   /**
    *  取得指定類別主檔的特價檔
    *  @param pcid String 產品類別編號
    *  @return 特價類別檔資料
    */
   public static TableRecord getOnsale(String pcid){
      String today=DateTimeTool.dateString();

      return _sm.select(_tableName,
                        "pc_id=? and co_emitdate<=? and co_restdate>=?",new Object[]{pcid,today,today});
   }
   /**
    *  檢查指定類別主檔是否在特價中
    *  @param pcid String 產品類別編號
    *  @return true:在特價中   false:不在特價中
    */
   public static boolean isOnsale(String pcid){
      String today=DateTimeTool.dateString();
      Vector cos=_sm.selectAll(_tableName,
                               "pc_id=? and co_emitdate<=? and co_restdate>=?",new Object[]{pcid,today,today});

      // Any matching row makes the category count as on sale, even if several overlapping periods
      // exist for it.
      return (cos.size()>0);
   }
}
