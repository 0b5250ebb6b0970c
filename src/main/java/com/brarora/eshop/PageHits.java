package com.brarora.eshop;

import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Vector;

/**
 *  網頁點閱數
 */
public final class PageHits{
	/**
	 * Page hits and product hits share ph_subject in this one table, so a page name equal to a
	 * product id counts toward that product.
	 */
	private static String tblph="page_hits";
	private static SqlManager _sm=new SqlManager();
	
	/**
	 *	增加網頁點閱數
	 *	@param page java.lang.String 網頁名稱
	 *	@param ip	  java.lang.String 來源 IP
	 *	@return boolean 成功回傳 true,失敗回傳 false
	 */
	public static boolean addUnitHits(String page,String ip){
		TableRecord tr=new TableRecord(tblph);		
		
		// Hit rows are always inserted as user "root".
		tr.setInsert("root");
		tr.setValue("ph_subject",page);
		tr.setValue("ph_hitdate",DateTimeTool.dateString());
		tr.setValue("ph_hittime",DateTimeTool.timeString());
		tr.setValue("ph_remoteip",ip);
		_sm.insert(tr);
		
		return _sm.success();
	}
	
	/**
	 *	增加產品點閱數
	 *	@param pdid java.lang.String 產品編號
	 *	@param ip	  java.lang.String 來源 IP
	 *	@return boolean 成功回傳 true,失敗回傳 false
	 */
	public static boolean addProductHits(String pdid,String ip){
		TableRecord tr=new TableRecord(tblph);
		
		tr.setInsert("root");
		tr.setValue("ph_subject",pdid);
		tr.setValue("ph_hitdate",DateTimeTool.dateString());
		tr.setValue("ph_hittime",DateTimeTool.timeString());
		tr.setValue("ph_remoteip",ip);
		_sm.insert(tr);
		
		//計算已點閱計數
		Vector phs=_sm.selectAll(tblph,"ph_subject=?",new Object[]{pdid});
		
		//將更新後的值寫回 product_detail
		tr=ProductDetail.getRecord(pdid);
		tr.setUpdate("root");
		tr.setValue("pd_hits",new Integer(phs.size())); 
		_sm.update(tr);
		
		// The result is read after the update, not after the insert.
		return _sm.success();
	}
}
