package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

/**
 *  商品明細檔存取
 */
public final class ProductDetail{
   private static String _tableName="product_detail";
   private static SqlManager _sm=new SqlManager();

   /**
    *  指定類別下的新品
    *  @param pdname String 產品明細檔名稱
    *  @param pcid String 設定類別
    *  @param limit int 要顯示的數量
    *  @return Vector
    */
   public static Vector categoryNewest(String pdname,String pcid,int limit){
      String today=DateTimeTool.dateString();
      // An empty pcid becomes "%" so that every category matches. Because LIKE is used, a pcid
      // holding % or _ also acts as a pattern.
      String keypcid=(pcid.equals(""))?"%":pcid;

      // pdname names the table to read, so any table with these columns can be queried.
      return _sm.selectAll(pdname,
                           "pc_id like ? and pd_status='N' and pd_emitdate<=? and pd_restdate>=?",
                           new Object[]{keypcid,today,today},
                           "pd_createdate desc limit 0, "+limit);
   }
   /**
    *  指定類別下的新品
    *  @param pcid String 設定類別
    *  @param limit int 要顯示的數量
    *  @return Vector
    */
   public static Vector categoryNewest(String pcid,int limit){
      return categoryNewest(_tableName,pcid,limit);
   }
   /**
    *  全部的新品
    *  @param pdname String 產品明細檔名稱
    *  @param limit int 要顯示的數量
    *  @return Vector
    */
   public static Vector newest(String pdname,int limit){
      return categoryNewest(pdname,"",limit);
   }
   /**
    *  全部的新品
    *  @param limit int 要顯示的數量
    *  @return Vector
    */
   public static Vector newest(int limit){
      return categoryNewest(_tableName,"",limit);
   }

   //指定類別編號
   /**
    *  取得指定類別編號相同的明細檔
    *  @param pcid String 類別編號
    *  @return Vector 商品明細資料
    */
   public static Vector getProducts(String pcid){
      String today=DateTimeTool.dateString();

      // A product is listed only if its status is "N" and today falls within its emit and rest
      // dates, both inclusive.
      return _sm.selectAll(_tableName,
                           "pc_id=? and pd_status='N' and pd_emitdate<=? and pd_restdate>=?",
                           new Object[]{pcid,today,today});
   }
   /**
    *  檢查指定編號的類檔下是否有商品，之下的次類別也要檢查
    *  @param pcid String 商品類別編號
    *  @return true:存在一筆以上   false:不存在
    */
   public static boolean existProducts(String pcid){
      boolean exist=false;

      // The category's own products are checked first, so the tree is searched only when it has
      // none.
      if (getProducts(pcid).size()>0){ //自己的類別有商品
         exist=true;
      }
      else{
         //此類別下的次類別
         Vector pcs=ProductCategory.getSubCategories(pcid,true,true);

         for (int i=0;i<pcs.size();i++){
            TableRecord pc=(TableRecord)pcs.get(i);
            if (getProducts(pc.getString("pc_id")).size()>0){
               exist=true;

               break;
            }
            else if (!exist){ //尚無存在商品
               exist=existProducts(pc.getString("pc_id"));

               if (exist){
                  break;
               }

            }
         }
      }

      return exist;
   }

   /**
    *  取出指定編號的商品明細檔資料
    *  @param id String 商品明細編號
    *  @param validation boolean 是否取有效商品
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id,boolean validation){
      String today=DateTimeTool.dateString();

      // validation applies the same status and date filter as getProducts. Without it, the record
      // is fetched by id regardless of state.
      if (validation){
         return _sm.select(_tableName,
                           "pd_id=? and pd_status='N' and pd_emitdate<=? and pd_restdate>=?",
                           new Object[]{id,today,today});
      }
      else{
         return _sm.select(_tableName,id);
      }
   }
   /**
    *  取出指定編號的商品明細檔資料
    *  @param id String 商品明細編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return getRecord(id,false);
   }

   /**
    *  取出指定商品編號的原價
    *  @param pdid String 產品明細編號
    *  @return int 原零售價格
    */
   public static int getListPrice(String pdid){
      return RetailPrice.getListPrice(pdid);
   }
   /**
    *  取出特定產品在指定類別下的零售價格
    *  @param userClass TableRecord 會員類別資料
    *  @param pdid String 產品明細編號
    *  @return int 零售價格
    */
   public static int getRetailPrice(TableRecord userClass,String pdid){
      // The member discount is worked from the base retail price.
      int price=RetailPrice.getRetailPrice(pdid);

      //有會員資料
      if (!userClass.getString("mc_id").equals("")){
         //會員折扣後的零售價格
         price=price*userClass.getInt("mc_discount")/100;
      }

      //加上特價中的考慮
      int tmpprice=getOnsalePrice(pdid);

      // A sale price replaces the member price rather than stacking with it. It is worked from the
      // base retail price.
      if (tmpprice!=-1){ //特價中
         price=tmpprice;
      }


      return price;
   }
   /**
    *  取出特定產品在指定類別下的零售價格
    *  @param mpid String 使用者註冊編號
    *  @param pdid String 產品明細編號
    *  @return int 零售價格
    */
   public static int getRetailPrice(String mpid,String pdid){
      int price=RetailPrice.getRetailPrice(pdid);

      //有會員資料
      if (!mpid.equals("")){
         TableRecord mp=MemberProfile.getRecord(mpid);
         TableRecord mc=MemberClass.getRecord(mp.getString("mc_id"));

         //會員折扣後的零售價格
         price=price*mc.getInt("mc_discount")/100;
      }

      //加上特價中的考慮
      int onsale=getOnsalePrice(pdid);

      if (onsale!=-1){ //特價中
         price=onsale;
      }


      return price;
   }

   /**
    *  取得指定產品價格(特價中)
    *  @param pdid String 產品明細編號
    *  @return int 特價價格，不在特價中回傳 -1
    */
   public static int getOnsalePrice(String pdid){
      int price=RetailPrice.getRetailPrice(pdid);

      //取出此商品(可能是產品特價或類別特價)
      TableRecord onsale=getOnsale(pdid);

      if (onsale!=null){
         // The record's table name tells which kind of sale this is, which decides the column
         // prefix, co_ or po_.
         boolean category=onsale.tableName().equals("category_onsale");
         String type=onsale.getString((category)?"co_type":"po_type");
         int discount=onsale.getInt((category)?"co_discount":"po_discount");

         // Examples on a retail price of 1000: type "P" with 80 gives 800. Any other type with 150
         // gives 850.
         if (type.equals("P")){ //百分比折扣
            price=price*discount/100;
         }
         else{ //金額折扣
            price=price-discount;
         }
      }
      else{ //此產品目前並無在特價
         // -1 signals that the product is not on sale, so callers compare against it.
         price=-1;
      }


      return price;
   }
   /**
    *  取出零售的種類及名稱
    *  @param user TableRecord 使用者註冊資料(mp_id 為空:未登入)
    *  @param pdid String 產品明細編號
    *  @return String 零售種類(會員價、售價、特價)
    */
   public static String getRetailName(TableRecord user,String pdid){
      String name="";

      // An empty mp_id means the user is not logged in.
      if (user.getString("mp_id").equals("")){     //未登入(售價)
         name="售　價";
      }
      else{                                        //會員價
         name="會員價";
      }

      // The sale label overrides both the guest label and the member label.
      if (getOnsale(pdid)!=null) //其中有一項在特價(特價)
      {
         name="特　價";
      }


      return name;
   }

   /**
    *  取出商品的特價資料
    *  @param pdid String 產品明細編號
    *  @return TableRecord
    */
   public static TableRecord getOnsale(String pdid){
      // Returns null when neither a category sale nor a product sale applies.
      TableRecord onsale=null;
      TableRecord pd=getRecord(pdid);
      String pcid=pd.getString("pc_id"); //此產品所屬的類別

      //找出此產品的所屬類別是否在特價中(往上)
      while(!pcid.equals("")){
         if (CategoryOnsale.isOnsale(pcid)){ //類別特價中
            onsale=CategoryOnsale.getOnsale(pcid);

            break;
         }

         pcid=ProductCategory.getRecord(pcid).getString("pc_upperid");
      }

      if (onsale==null){
         boolean isOnsale=ProductOnsale.isOnsale(pdid); //是否為特價

         if (isOnsale){
            onsale=ProductOnsale.getOnsale(pdid);
         }
      }


      return onsale;
   }

   /**
    *  取出商品的運費
    *  @param pdid String 商品明細編號
    *  @return int 運費
    */
   public static int getFreight(String pdid){
      TableRecord tr=getRecord(pdid);

      return tr.getInt("pd_freight");
   }


   /**
    *  指定產品是否屬於指定類別
    *  @param pdid String 產品明細編號
    *  @param pcid String 指定類別編號
    *  @return boolean
    */
   public static boolean belongTo(String pdid,String pcid){
      boolean belong=false;
      TableRecord pd=getRecord(pdid);
      String chkid=pd.getString("pc_id");

      // True when pcid is the product's own category or any ancestor of it. The walk ends at an
      // empty pc_upperid.
      while(!chkid.equals("")){
         if (chkid.equals(pcid)){
            belong=true;

            break;
         }

         TableRecord pc=ProductCategory.getRecord(chkid);

         chkid=pc.getString("pc_upperid");
      }


      return belong;
   }


   /**
    *  回傳指定產品在存貨檔的總存貨數
    *  @param pdid String 產品編號
    *  @return int 總存貨數量
    */
   public static int getTxStock(String pdid){
      int stock=0;
      Vector trs=_sm.selectAll("stock_transaction","pd_id=?",new Object[]{pdid},"st_id");

      for (int i=0;i<trs.size();i++){
         TableRecord tr=(TableRecord)trs.get(i);

         // Stock is the plain sum of st_quantity over every transaction for the product.
         stock+=tr.getInt("st_quantity");
      }


      return stock;
   }
   /**
    *  回傳指定產品扣除已售出數量後的存貨數
    *  @param pdid String 產品編號
    *  @return int 存貨數量
    */
   public static int getStock(String pdid){
      // Only quantities on orders with status "Y" are subtracted. The result has no floor and can
      // be negative.
      int stock=getTxStock(pdid)-OrderLists.getProductSold(pdid);


      return stock;
   }
}
