package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  商品類別主檔
 */
public final class ProductCategory{
   private static String _tableName="product_category";
   private static SqlManager _sm=new SqlManager();

   /**
    *  設定系統名稱
    *  @param tableName String 系統名稱
    */
   public static void setTableName(String tableName){
      // This field is static, so the change applies to every caller.
      _tableName=tableName;
   }

   /**
    *  讀取主要商品類別的資料檔
    *  @return TableRecord
    */
   public static TableRecord getBasicType(){
      Vector trs=getCategoryTypes(true);
      TableRecord tr=new TableRecord(_tableName);

      // When no basic type exists, an empty record for the table is returned instead of null.
      if (trs.size()>0){
         tr=(TableRecord)trs.firstElement();
      }

      return tr;
   }
   /**
    *  讀取其他商品類別的資料檔
    *  @return Vector
    */
   public static Vector getOtherTypes(){
      return getCategoryTypes(false);
   }

   /**
    *  取出商品類別的資料
    *  @param isBasicType boolean 要讀取的是否為主要商品類別
    *  @return Vector
    */
   private static Vector getCategoryTypes(boolean isBasicType){
      // A top-level category has an empty pc_upperid. Status "Y" marks the basic type and "N"
      // marks the others.
      String status=(isBasicType)?"Y":"N";

      return _sm.selectAll(_tableName,
                           "pc_upperid='' and pc_status=?",new Object[]{status},"pc_showseq");
   }
   //商品的次類別(pc_status=N)
   /**
    *  取出指類別下的次類別
    *  @param pcid String 類別檔編號
    *  @param checkStatus boolean true:只取出可用的次類別
    *  @return Vector
    */
   public static Vector getSubCategories(String pcid,boolean checkStatus){
      // With checkStatus false, "%" under LIKE matches any status. With it true, only status "N"
      // is kept.
      String status=(checkStatus)?"N":"%";
      Vector pcs=_sm.selectAll(_tableName,
                               "pc_status like ? and pc_upperid=?",new Object[]{status,pcid},
                               "pc_showseq");

      return pcs;
   }
   /**
    *  取出指類別下的次類別
    *  @param pcid String 類別檔編號
    *  @param available boolean true:只取出可用的次類別(pc_status=N)
    *  @param result boolean true:只取出有商品明細檔的次類別
    *  @return Vector
    */
   public static Vector getSubCategories(String pcid,boolean available,boolean result){
      Vector trs=getSubCategories(pcid,available);
      Vector pcs=new Vector();

      if (result){
         for (int i=0;i<trs.size();i++){
            TableRecord pc=(TableRecord)trs.get(i);

            // This check also searches deeper levels, unlike CategoryType.existProducts, which
            // looks at one level only.
            if (ProductDetail.existProducts(pc.getString("pc_id"))){
               pcs.add(pc);
            }
         }
      }
      else{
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
