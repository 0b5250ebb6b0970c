/*
 * Reads a product's prices from retail_price rows sorted by rp_type: the first row holds the list
 * price and the second holds the retail price.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  產品零售價存取
 */
public final class RetailPrice{
   private static String _tableName="retail_price";
   private static SqlManager _sm=new SqlManager();

   /**
    *  取出指定商品編號的原價
    *  @param pdid String 產品明細編號
    *  @return int 原零售價格
    */
   public static int getListPrice(String pdid){
      int price=0;
      Vector trs=_sm.selectAll(_tableName,"pd_id=?",new Object[]{pdid},"rp_type");

      if (trs.size()>0){
         TableRecord tr=(TableRecord)trs.get(0);

         price=tr.getInt("rp_unitprice");
      }

      return price;
   }


   /**
    *  取出指定商品編號的零售價
    *  @param pdid String 產品明細編號
    *  @return int 零售價格
    */
   public static int getRetailPrice(String pdid){
      int price=0;
      Vector trs=_sm.selectAll(_tableName,"pd_id=?",new Object[]{pdid},"rp_type");

      // Needs at least two rows; a product with one price row gets its list price from that row
      // but a retail price of 0, and a product with no rows gets 0 for both.
      if (trs.size()>1){
         TableRecord tr=(TableRecord)trs.get(1);

         price=tr.getInt("rp_unitprice");
      }

      return price;
   }
}
