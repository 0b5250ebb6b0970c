package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  訂單明細管理
 */
public final class OrderLists{
   private static String _tableName="order_lists";
   private static SqlManager _sm=new SqlManager();

   /**
    *  讀取明細資料
    *  @param osid String 訂單編號
    *  @return Vector
    */
   public static Vector getRecords(String osid){
      // Returns the lines of one order in ol_id order.
      return _sm.selectAll(_tableName,"os_id=?",new Object[]{osid},"ol_id");
   }

   /**
    *  取出指定編號的訂單資料檔資料
    *  @param id String 訂單明細編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }

   /**
    *  回傳指定產品銷售(付款)出去的總數量
    *  @param pdid String 產品編號
    *  @return int 總銷售數量
    */
   public static int getProductSold(String pdid){
      int sold=0;
      // Ordered by os_id.
      Vector ols=_sm.selectAll(_tableName,"pd_id=?",new Object[]{pdid},"os_id");

      for (int i=0;i<ols.size();i++){
         TableRecord ol=(TableRecord)ols.get(i);
         // Each line costs one order lookup.
         TableRecord os=OrderSheet.getRecord(ol.getString("os_id"));

         // Only lines whose order has os_status "Y" count as sold. Lines on any other order are
         // ignored.
         if (os.getString("os_status").equals("Y")){
            sold+=ol.getInt("ol_quantity");
         }
      }


      return sold;
   }
}
