/*
 * Splits a Vector of records into pages, where page 1 can hold a different count (rpp1) from the
 * later pages (rpp), and into groups spanning ppg pages each. The getters for totals and
 * navigation flags only report what the last getPageContent or getGroupPageContent call computed,
 * and keep their defaults until then. The returned Vectors are fields that are cleared on each
 * call, so a result the caller keeps changes on the next call.
 */
package com.brarora.util;

import java.util.Vector;

public class OldDataPager {

  public OldDataPager() {
  }

  public OldDataPager(Vector vc) {
    setData(vc);
  }
  public OldDataPager(Object[] objs) {
    setData(objs);
  }

  public OldDataPager(Vector vc, int recs) {
    setData(vc);
    setRecordsPerPage(recs);
  }
  public OldDataPager(Object[] objs, int recs) {
    setData(objs);
    setRecordsPerPage(recs);
  }

  /**
   * The given Vector itself is stored, so later changes to it show up in the next page
   * computation.
   */
  public void setData(Vector vc) {
    data=vc;
  }
  public void setData(Object[] objs) {
    data=new Vector();
    for (int i=0; i < objs.length; i++) {
      data.add(objs[i]);
    }
  }

  /**
   * 設定每一頁要顯示的筆數
   */
  public void setRecordsPerPage(int recs) {
    // This sets both sizes, so setRecordsOfPage1 must be called after it to give page 1 a
    // different size.
    rpp1=rpp=recs;
  }

  public void setRecordsOfPage1(int recs) {
    rpp1=recs;
  }

  /**
   * 傳回共有幾頁網頁
   */
  public int getTotalPages() {
    return totalPages;
  }
  /**
   * 是否可前往第1頁網頁
   */
  public boolean isFirstPage() {
    return firstPage;
  }
  /**
   * 是否有前1頁網頁
   */
  public boolean isPreviousPage() {
    return previousPage;
  }
  /**
   * 是否有後1頁網頁
   */
  public boolean isNextPage() {
    return nextPage;
  }
  /**
   * 是否可前往最後1頁網頁
   */
  public boolean isLastPage() {
    return lastPage;
  }
  /**
   * 傳回指定page頁網頁要顯示庫存資料
   */
  public Vector getPageContent(int page) {
    if (data.size() == 0)
      return new Vector();

    // 計算一共有幾頁
    totalPages=1;
    // For example, 25 records with rpp1=5 and rpp=10 leave 20, giving 1+2=3 pages, while 26
    // records give 4. An rpp of 0 throws ArithmeticException.
    int restcount=data.size() <= rpp1 ? 0 : data.size() - rpp1;
    totalPages += (restcount / rpp);
    if ((restcount % rpp) != 0)
      totalPages++;

    // 傳回指定頁面資料
    if (page < 1 || totalPages == 0)
      return new Vector();
    // A page number above the total is clamped to the last page. A page below 1 returns empty
    // earlier, leaving the flags from the previous call.
    if (page > totalPages)
      page=totalPages;
    pageContent.clear();
    if (page != 1) {
      for (int i=0; i < rpp; i++) {
        // Page p≥2 starts after page 1 and p-2 full pages: with rpp1=5 and rpp=10, page 3 starts
        // at index 15. The loop stops at the end of the data, so the last page can be short.
        int idx=rpp1 + (page - 2) * rpp + i;
        if (idx == data.size())
          break;
        pageContent.add(data.elementAt(idx));
      }
    } else {
      for (int i=0; (i < rpp1 && i < data.size()); i++)
        pageContent.add(data.elementAt(i));
    }

    curPage=page;
    // first and previous are both true exactly when page>1; next and last are both true whenever
    // this is not the final page.
    firstPage=page > 1 ? true : false;
    previousPage=page > 1 ? true : false;
    nextPage=page != totalPages ? true : false;
    lastPage=page != totalPages ? true : false;

    return pageContent;
  }

  /**
   * 設定每一組網頁要顯示的頁數
   */
  public void setPagesPerGroup(int pages) {
    ppg=pages;
  }
  /**
   * 傳回共有幾組網頁
   */
  public int getTotalGroupPages() {
    return totalGroupPages;
  }
  /**
   * 是否可前往第1組網頁
   */
  public boolean isFirstGroupPage() {
    return firstGroupPage;
  }
  /**
   * 是否有前1組網頁
   */
  public boolean isPreviousGroupPage() {
    return previousGroupPage;
  }
  /**
   * 是否有後1組網頁
   */
  public boolean isNextGroupPage() {
    return nextGroupPage;
  }
  /**
   * 是否可前往最後1組網頁
   */
  public boolean isLastGroupPage() {
    return lastGroupPage;
  }
  /**
   * 傳回指定groupPage組網頁要顯示庫存資料
   */
  public Vector getGroupPageContent(int groupPage) {
    if (data.size() == 0)
      return new Vector();

    // 計算一共有幾組
    totalGroupPages=data.size() / (rpp * ppg);
    if ((data.size() % (rpp * ppg)) != 0)
      totalGroupPages++;

    // 傳回指定組頁資料
    if (groupPage < 1 || groupPage > totalGroupPages)
      return new Vector();
    groupPageContent.clear();
    for (int i=0; i < rpp; i++) {
      // Only the group's first rpp records are collected: with rpp=10 and ppg=10, group 2 yields
      // indices 100 to 109.
      int idx=(groupPage - 1) * (rpp * ppg) + i;
      if (idx >= data.size())
        break;
      groupPageContent.add(data.elementAt(idx));
    }

    curGroupPage=groupPage;
    firstGroupPage=groupPage > 1 ? true : false;
    previousGroupPage=groupPage > 1 ? true : false;
    nextGroupPage=groupPage != totalGroupPages ? true : false;
    lastGroupPage=groupPage != totalGroupPages ? true : false;

    return groupPageContent;
  }

  private Vector data=new Vector();

  private final static int RECS_PER_PAGE=10; // 每一頁網頁要顯示的庫存資料個數

  /**
   * rpp1 is the size of page 1 and rpp the size of every later page, both 10 by default.
   */
  private int rpp1=RECS_PER_PAGE, rpp=RECS_PER_PAGE;

  private int totalPages=0; // 一共有幾頁網頁
  private Vector pageContent=new Vector(); // 指定頁面要顯示的庫存資料
  private int curPage=-1; // 上次計算網頁數

  private boolean firstPage=false;
  private boolean lastPage=false;
  private boolean previousPage=false;
  private boolean nextPage=false;

  private final static int PAGES_PER_GROUP=10; // 每一組網頁要顯示的頁面個數

  /**
   * Pages per group, used only by getGroupPageContent.
   */
  private int ppg=PAGES_PER_GROUP;

  private int totalGroupPages=0; // 一共有幾組網頁
  private Vector groupPageContent=new Vector(); // 指定組頁要顯示的庫存資料
  private int curGroupPage=-1; // 上次計算網頁數

  private boolean firstGroupPage=false;
  private boolean lastGroupPage=false;
  private boolean previousGroupPage=false;
  private boolean nextGroupPage=false;

}
