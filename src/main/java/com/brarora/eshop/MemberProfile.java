/*
 * Fetches one member_profile row by its key; ProductDetail reads its mc_id to find the member's
 * class and discount.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

/**
 *  使用者註冊資料存取
 */
public final class MemberProfile{
   private static String _tableName="member_profile";
   private static SqlManager _sm=new SqlManager();

   /**
    *  取出指定編號的使用者註冊檔資料
    *  @param id String 使用者編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
}
