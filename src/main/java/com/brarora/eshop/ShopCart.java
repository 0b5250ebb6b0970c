package com.brarora.eshop;

import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  購物車資料存取
 */
public final class ShopCart{
   /**
    *  計算購物車內的總金額
    *  @param shopcart Vector 購物車內容(Saleslist)
    *  @return int 購物車內的總金額
    */
   public static int getTotalAmount(Vector shopcart){
      int total=0;

      for (int i=0;i<shopcart.size();i++){
         TableRecord tr=(TableRecord)shopcart.get(i);

         // Plain int arithmetic with no overflow check.
         total+=tr.getInt("ol_unitprice")*tr.getInt("ol_quantity");
      }


      return total;
   }
   /**
    *  取得購物車內所有產品的總運費
    *  @param shopcart Vector 購物車內容(Saleslist)
    *  @return int 購物車內的總運費
    */
   public static int getFreight(Vector shopcart){
      int freight=0;
      int total=getTotalAmount(shopcart);   //金額

      // A cart totalling 0, including an empty one, pays no freight, and the site setup is not
      // read.
      if (total==0){
         return 0;
      }

      // freight.setup is ";"-separated. A single field selects StepFreight. Otherwise field 1 is
      // the free-shipping threshold, field 2 the mode and field 3 the value, and field 0 is not
      // read.
      String[] sss=SiteSetup.getValue("freight.setup").split(";");

      if (sss.length==1){ //只有一個參數(依階梯價格計算)
         freight=StepFreight.getFreight(total);
      }
      else{
         //計算該消費可享有的免運費金額(percentage=以金額的百分比計算, amount=以固定金額計算)
         if (total>=Integer.parseInt(sss[1])){
            freight=0;
         }
         else{
            freight=(sss[2].equals("amount"))?Integer.parseInt(sss[3]):
                            ((sss[2].equals("percentage"))?total*Integer.parseInt(sss[3])/100:0);

            // Product mode starts from 0 and adds each line's pd_freight once, whatever the line's
            // quantity.
            if (sss[2].equals("product")){ //依產品進行設定
               for (int i=0;i<shopcart.size();i++){
                  TableRecord tr=(TableRecord)shopcart.get(i);
                  freight+=ProductDetail.getFreight(tr.getString("pd_id"));
               }
            }
         }
      }


      return freight;
   }

   /**
    *  更新購物車內產品的數量
    *  @param shopcart Vector 購物車內容(Saleslist)
    *  @param pdid String 產品編號
    *  @param quantity int 要更新成的數量
    *  @return Vector
    */
   public static Vector updateQuantity(Vector shopcart,String pdid,int quantity){
      // The caller's Vector is changed in place and the same object is returned.
      Vector shop=shopcart;

      for (int i=0;i<shop.size();i++){
         TableRecord tr=(TableRecord)shop.get(i);

         // Only the first line with this pd_id is changed. If none matches, the cart is left
         // unchanged.
         if (tr.getString("pd_id").equals(pdid)){
            tr.setValue("ol_quantity",new Integer(quantity));
            shop.setElementAt(tr,i);

            break;
         }
      }


      return shop;
   }

   /**
    *  移除購物車內的某產品資料
    *  @param shopcart Vector 購物車內容(Saleslist)
    *  @param pdid String 產品編號
    *  @return Vector
    */
   public static Vector deleteProduct(Vector shopcart,String pdid){
      // The caller's Vector is changed in place and the same object is returned.
      Vector shop=shopcart;

      for (int i=0;i<shop.size();i++){
         TableRecord tr=(TableRecord)shop.get(i);

         if (tr.getString("pd_id").equals(pdid)){
            // Only the first matching line is removed, and later duplicates stay.
            shop.removeElementAt(i);

            break;
         }
      }


      return shop;
   }

   /**
    *  檢查產品是否在購物車內
    *  @param shopcart Vector 購物車內容(Saleslist)
    *  @param pdid String 產品編號
    *  @return boolean
    */
   public static boolean productExist(Vector shopcart,String pdid){
      boolean exist=false;

      for (int i=0;i<shopcart.size();i++){
         TableRecord tr=(TableRecord)shopcart.get(i);

         if (tr.getString("pd_id").equals(pdid)){
            exist=true;

            break;
         }
      }


      return exist;
   }
}
