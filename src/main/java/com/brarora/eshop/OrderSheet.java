package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;
import java.util.regex.Matcher;

/**
 *  訂單與明細管理物件
 */
public final class OrderSheet{
   private static String _tableName="order_sheet";
   private static SqlManager _sm=new SqlManager();

   /**
    *  讀取明細資料
    *  @param osid String 訂單編號
    *  @return Vector
    */
   public static Vector getOrderList(String osid){
      return OrderLists.getRecords(osid);
   }

   /**
    *  讀取付款說明檔，並將其中的 ==n== 換成第 n 筆資料
    *  @param payfile String 付款說明檔路徑
    *  @param keyvalue String 資料(;分隔)
    *  @return String 付款說明內容，讀檔失敗時回傳錯誤訊息
    */
   public static String getPayGuide(String payfile,String keyvalue){
      StringBuffer sb=new StringBuffer();

      try{
         BufferedReader br=new BufferedReader(new FileReader(payfile));
         String line=null;

         while((line=br.readLine())!=null){
            // readLine strips line terminators and none are added back, so the file's lines are
            // joined into one.
            sb.append(line);
         }

         br.close();
      }
      catch(Exception e){
         // On a read failure the exception text is returned in place of the guide, as an ordinary
         // String.
         return e.getMessage();
      }


      String  content=sb.toString();    //付款說明檔
      // Example: "A;B" puts A in place of ==1== and B in place of ==2==. Placeholders with no
      // matching value are left as they are.
      String[] reldata=keyvalue.split(";");        //資料(;分隔)

      for (int i=0;i<reldata.length;i++){
         // quoteReplacement keeps any $ or \ in the data literal in the output.
         content=content.replaceAll("=="+(i+1)+"==",Matcher.quoteReplacement(reldata[i]));
      }


      return content;
   }

   /**
    *  取出指定編號的訂單資料檔資料
    *  @param id String 訂單編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
}
