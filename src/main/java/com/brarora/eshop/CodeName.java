package com.brarora.eshop;

import com.brarora.config.AppConfig;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 *  商品特別管理項目資料管理物件
 */
public final class CodeName{
   /**
    * Base name of the ResourceBundle that holds the default titles.
    */
   private static String _source="app.res.default";
   private static String _tableName="code_name";
   private static SqlManager _sm=new SqlManager();

   /**
    *  檢查指定的項目狀態是否開啟
    *  @param category String 項目名稱
    *  @param title String 項目明細名稱
    */
   public static boolean isOn(String category,String title){
      TableRecord cn=_sm.select(_tableName,
                                "cn_category=? and cn_title=?",new Object[]{category,title});
      // Only status "Y" counts as on. Any other value, including an empty one, reads as off.
      boolean rtn=(cn.getString("cn_status").equals("Y"));

      return rtn;
   }

   /**
    *  讀取預設的項目名稱
    *  @param keyName String 項目名稱
    *  @return String 項目名稱，多個項目明細名稱之間使用"|"分隔
    */
   private static String getProperty(String keyName){
      // If the bundle or the key is missing, MissingResourceException propagates to the caller.
      ResourceBundle bundle=ResourceBundle.getBundle(_source);

      return bundle.getString(keyName);
   }
   /**
    *  讀取預設的項目明細名稱
    *  @param keyName String 項目名稱
    *  @return String[] 項目明細名稱
    */
   public static String[] getProperties(String keyName){
      String value=getProperty(keyName);

      // split takes a regex, so the pipe is escaped. "a|b|c" gives three titles, and trailing
      // empty titles are dropped.
      return value.split("\\|");
   }

   /**
    *  寫入預設項目到 code_name 中
    *  @param category String 項目名稱
    *  @param title String 項目明細名稱
    *  @param showseq 顯示順序
    *  @return TableRecord
    */
   private static TableRecord insert(String category,String title,int showseq){
      TableRecord tr=new TableRecord(_tableName);

      tr.setInsert(AppConfig.getProperty("genesis.username"));
      tr.setValue("cn_category",category);
      tr.setValue("cn_title",title);
      tr.setValue("cn_showseq",new Integer(showseq));
      // Default items are written already switched on.
      tr.setValue("cn_status","Y");
      _sm.insert(tr);

      return tr;
   }

   /**
    *  取出特定項目的所有明細項目
    *  @param category String 項目名稱
    *  @return Vector 項目明細資料
    */
   public static Vector categories(String category){
      return categories(category,false);
   }
   /**
    *  取出特定項目的所有明細項目
    *  @param category String 項目名稱
    *  @param defaultRecord boolean 若未讀取到資料，是否將預設資構寫入資料檔
    *  @return Vector 項目明細資料
    */
   public static Vector categories(String category,boolean defaultRecord){
      // Rows come back in cn_showseq order.
      Vector cns=_sm.selectAll(_tableName,
                               "cn_category=?",new Object[]{category},"cn_showseq");

      // Defaults are written only when the category has no rows and defaultRecord is true. After
      // that, stored rows are read and later edits to the property file have no effect.
      if (cns.size()==0&&defaultRecord){ //無資料再寫出預設值
         String[] titles=getProperties(category);

         for (int i=0;i<titles.length;i++){
            // The show sequence starts at 1 and follows the property order. The inserted records
            // are returned as built, without being read back.
            TableRecord tr=insert(category,titles[i],i+1);
            cns.add(tr);
         }
      }


      return cns;
   }

   /**
    *  取出指定編號的項目資料檔資料
    *  @param id String 項目編號
    *  @return TableRecord
    */
   public static TableRecord getRecord(String id){
      return _sm.select(_tableName,id);
   }
   /**
    *  取出指定的項目資料檔資料
    *  @param type String 主題名稱
    *  @param title String 明細項目名稱
    *  @return TableRecord
    */
   public static TableRecord getRecord(String type,String title){
      return _sm.select(_tableName,
                        "cn_category=? and cn_title=?",new Object[]{type,title});
   }
}
