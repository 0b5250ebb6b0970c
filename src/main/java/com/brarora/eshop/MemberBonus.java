package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.Vector;

/**
 *  使用者紅利點數資料
 */
public final class MemberBonus{
   private static String _tableName="member_bonus";
   private static SqlManager _sm=new SqlManager();

   /**
    * Type codes for getTotalBonus.
    */
   public static final int ALL=0;
   public static final int GET=1;
   public static final int USE=2;


   /**
    *  取出使用者所有紅利點數資料
    *  @param mpid String 使用者編號
    *  @return Vector
    */
   public static Vector getRecords(String mpid){
      // Newest os_date first, with ties ordered by os_id.
      return _sm.selectAll(_tableName,"mp_id=?",new Object[]{mpid},"os_date desc, os_id");
   }

   /**
    *  取出使用者的總紅利點數
    *  @param mpid String 使用者編號
    *  @return int 總紅利點數
    */
   public static int getTotalBonus(String mpid){
      return getTotalBonus(mpid,ALL);
   }
   /**
    *  取出使用者的總紅利點數
    *  @param mpid String 使用者編號
    *  @param type int 計算點數方式
    *  @return int 總紅利點數
    */
   public static int getTotalBonus(String mpid,int type){
      int total=0;

      Vector trs=getRecords(mpid);
      for (int i=0;i<trs.size();i++){
         TableRecord tr=(TableRecord)trs.get(i);

         // Example: rows (get 100, use 30) and (get 50, use 0) give ALL=120, GET=150 and USE=30.
         // An unknown type matches no case and yields 0.
         switch(type){
            case ALL:
               total+=tr.getInt("mb_getbonus")-tr.getInt("mb_usebonus");
               break;

            case GET:
               total+=tr.getInt("mb_getbonus");
               break;

            case USE:
               total+=tr.getInt("mb_usebonus");
               break;
         }
      }


      return total;
   }

   /**
    *  取出指定編號的使用者紅利檔資料
    *  @param id String 使用者編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
}
