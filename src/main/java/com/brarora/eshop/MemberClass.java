/*
 * Fetches one member_class row by its key through a shared SqlManager; ProductDetail reads its
 * mc_discount as a percentage of the retail price.
 */
package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

/**
 *  會員身份檔的存取
 */
public final class MemberClass{
   private static String _tableName="member_class";
   private static SqlManager _sm=new SqlManager();

   /**
    *  取出指定編號的會員類別檔資料
    *  @param id String 會員類別編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
}
