package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  類別檔管理物件
 */
public final class CategoryType{
   /**
    * This field is static, so setTableName changes the table for every caller in the process.
    */
   private static String _tableName="category_type";
   private static SqlManager _sm=new SqlManager();

   /**
    *  設定系統名稱
    *  @param tblName String 系統名稱
    */
   public static void setTableName(String tblName){
      _tableName=tblName;
   }

   /**
    *  取出指定類檔下的所有商品明細檔
    *  @param pcid String 商品類別主檔編號
    *  @param forward boolean true:向更下層查詢 false:不向下查詢
    *  @return Vector 商品明細檔
    */
   public static Vector getProducts(String pcid,boolean forward){
      // With forward set, rows whose pc_upperid is pcid are matched. That is one level below the
      // category, not the category itself, and the lookup goes no deeper.
      String condition=(forward)?"pc_upperid=?":"pc_id=?";
      Vector trs=_sm.selectAll(_tableName,condition,new Object[]{pcid});
      Vector cts=new Vector();

      for (int i=0;i<trs.size();i++){
         TableRecord tr=(TableRecord)trs.get(i);
         // Each category row costs one more detail lookup.
         TableRecord pd=ProductDetail.getRecord(tr.getString("pd_id"));

         // A record whose pd_id comes back empty is left out of the result.
         if (!pd.getString("pd_id").equals("")){
            cts.add(pd);
         }
      }


      return cts;
   }
   /**
    *  取出指定類檔下的所有商品明細檔(不得向更下層查詢)
    *  @param pcid String 商品類別主檔編號
    *  @return Vector 商品明細檔
    */
   public static Vector getProducts(String pcid){
      return getProducts(pcid,false);
   }


   /**
    *  檢查類檔下是否存在商品明細檔
    *  @param pcid String 商品類別主檔編號
    *  @param forward boolean true:向更下層查詢 false:不向下查詢
    *  @return true:存在一筆以上   false:不存在
    */
   public static boolean existProducts(String pcid,boolean forward){
      Vector pds=getProducts(pcid,forward);

      return (pds.size()>0);
   }
   /**
    *  檢查類檔下是否存在商品明細檔
    *  (不得向更下層查詢)
    *  @param pcid String 商品類別主檔編號
    *  @return true:存在一筆以上   false:不存在
    */
   public static boolean existProducts(String pcid){
      return existProducts(pcid,false);
   }


   /**
    *  取出指類別下的次類別
    *  @param pcid String 類別檔編號
    *  @param available boolean true:只取出可用的次類別
    *  @param result boolean true:只取出有商品明細檔的次類別
    *  @return Vector
    */
   public static Vector getSubCategories(String pcid,boolean available,boolean result){
      Vector trs=ProductCategory.getSubCategories(pcid,available);
      Vector pcs=new Vector();

      if (result){
         for (int i=0;i<trs.size();i++){
            TableRecord pc=(TableRecord)trs.get(i);

            // Only the subcategory's own rows are checked here (forward=false), not the levels
            // under it.
            if (existProducts(pc.getString("pc_id"))){
               pcs.add(pc);
            }
         }
      }
      else{
         // Returns the very Vector from ProductCategory, with no filtering and no copy.
         pcs=trs;
      }


      return pcs;
   }

   /**
    *  取出指定編號的商品類別檔資料
    *  @param id String 商品類別編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
}
