package com.brarora.util;

import java.util.Vector;

/**
 * DataPager.java
 * 
 * Used to paging the query data.
 * 
 */
public class DataPager {
	private Vector data = new Vector();
	
	/********************************************
	 * The variables that controlling the paging *
	 ********************************************/
	// The default records per page.
	private static final int RECS_PER_PAGE = 10;
	
	// The records per page.
	private int rpp1 = RECS_PER_PAGE;
	private int rpp  = RECS_PER_PAGE;
	
	// The total pages.
	private int totalPages = 0;	
	
	// The current page's content.
	private Vector pageContent = new Vector();
	
	// The current page number.
	private int curPage = -1;
	
	// The boolean value if it is the first, previous, next, last
	// page or not.
	private boolean firstPage = false;
	private boolean lastPage = false;
	private boolean previousPage = false;
	private boolean nextPage = false;
	
	/*****************************************
	 * The variables that controlling the    *
	 * the group pages number in page dialog.*
	 *****************************************/
	// The default pages per group.
	private static final int PAGES_PER_GROUP = 10;
	
	// The pages per group.
	private int ppg = PAGES_PER_GROUP;
	
	// The total groups  pages.
	private int totalGroupPages = 0;
	
	// The current group page's content.
	private Vector groupPageContent = new Vector();
	
	// The current group page number.
	private int curGroupPage = -1;
	
	// The boolean value if it is the first, previous, next, last
	// page or not.
	private boolean firstGroupPage = false;
	private boolean lastGroupPage = false;
	private boolean previousGroupPage = false;
	private boolean nextGroupPage = false;
	
	
	/*****************************************
	 ****************** METHODS **************
	 *****************************************/
	
	/**
	 * Default Constructor.
	 */
	public DataPager() {}
	
	/**
	 * Consturctor with parameter.
	 * @param vc The data vector.
	 */
	public DataPager(Vector vc) {
		setData(vc);
	}	
	
	/**
	 * Constructor with parameter.
	 * @param objs The objects array that will be trandformed to vector.
	 */
	public DataPager(Object[] objs) {
		setData(objs);
	}
	
	/**
	 * Constructor with parameter.
	 * @param vc The data vector.
	 * @param recs The record count per page.
	 */
	public DataPager(Vector vc, int recs) {
		setData(vc);
		setRecordsPerPage(recs);
	}	
	
	/**
	 * Constructor with parameter.
	 * @param objs The objects array that will be trandformed to vector.
	 * @param recs The record count per page.
	 */
	public DataPager(Object[] objs, int recs) {
		setData(objs);
		setRecordsPerPage(recs);
	}
	
	/**
	 * Method that called to use the pager instance repeated.
	 * @param vc The new data vector.
	 */
	public void setData(Vector vc) {
		data = vc;
	}
	
	/**
	 * Method that called to reset the data that to be paged.
	 * @param objs The new data objects array.
	 */
	public void setData(Object[] objs) {
		data = new Vector();
		for(int i=0; i<objs.length; i++) data.add(objs[i]);
	}
	
	/**
	 * Method that used to set the data's records of per page, including
	 * the first page.
	 * @param recs The record number.
	 */
	public void setRecordsPerPage(int recs) {
		rpp  = recs;
		rpp1 = recs;
	}
	
	/**
	 * Method that used to set the first page records' count.
	 * @param recs The records number.
	 */
	public void setRecordsOfPage1(int recs) {
		rpp1 = recs;
	}
	
	
	/**
	 * Gets the total pages count.
	 * 
	 * @return The pages count.
	 */
	public int getTotalPages() {
		return totalPages;
	}
	
	/**
	 * Returns if the current page is after the first page.
	 * 
	 * @return The boolean value true if the current page is not the first.
	 */
	public boolean isFirstPage() {
		return firstPage;
	}
	
	
	/**
	 * Returns if the current page has the previous page or not.
	 * 
	 * @return The boolean value true if the current page is previous.
	 */
	public boolean isPreviousPage() {
		return previousPage;
	}
	
	
	/**
	 * Returns if the current page has the next page or not.
	 * 
	 * @return The boolean value true if the current page is next.
	 */
	public boolean isNextPage() {
		return nextPage;
	}	
	
	/**
	 * Returns if the current page is before the last page.
	 * 
	 * @return The boolean value true if the current page is not the last.
	 */
	public boolean isLastPage() {
		return lastPage;
	}
	
	/**
	 * Gets the n-th(page) page's content.
	 * 
	 * @param page The page number you get content.
	 * 
	 * @return The vector that holds the page data.
	 */
	public Vector getPageContent(int page) {
		// If data vector is empty, return a empty vector.
		if (data.size() == 0)        return new Vector();
		
		// Calculate the total pages.
		totalPages = 1;
		int restcount = (data.size() <= rpp1) ? 0 : data.size() - rpp1;
		totalPages += restcount / rpp;
		if ((restcount % rpp) != 0) totalPages ++;
		if (page <1 || totalPages == 0)   return new Vector();
		if (page > totalPages)         page = totalPages;
		
		// Get the current page's content.
		pageContent.clear();
		int idx = 0;
		if (page != 1) {
			for (int i=0; i<rpp; i++) {
				idx = rpp1 + (page-2) * rpp + i;
				if (idx == data.size()) break;
				pageContent.add(data.elementAt(idx));
			}
		}
		else {
			for (int i=0; (i<rpp1)&&(i<data.size()); i++) {
				pageContent.add(data.elementAt(i));
			}
		}
		curPage = page;
		firstPage = (page > 1);
		previousPage = (page > 1);
		nextPage = (page == totalPages) ? false : true;
		lastPage = (page == totalPages) ? false : true;
		
		return pageContent;
	}	
	
	/*
	 * The GROUP PAGING SUPPORT
	 */
	/**
	 * Sets how many pages will be put into one group that displaying
	 * by the page control dialog.
	 * @param pages The pages' number.
	 */
	public void setPagesPerGroup(int pages) {
		ppg = pages;
	}
	
	/**
	 * Gets the total group paging numbers.
	 * 
	 * @return The page count.
	 */
	public int getTotalGroupPages() {
		return totalGroupPages;
	}
	
	/**
	 * Returns if the current group page is after the first group page.
	 * 
	 * @return The boolean value true if the current group page is not the first.
	 */
	public boolean isFirstGroupPage() {
		return firstGroupPage;
	}
	
	/**
	 * Returns if the current group page has the previous group page or not.
	 * 
	 * @return The boolean value true if the current group page is previous.
	 */
	public boolean isPreviousGroupPage() {
		return previousGroupPage;
	}	
	
	/**
	 * Returns if the current group page has the next group page or not.
	 * 
	 * @return The boolean value true if the current page is next.
	 */
	public boolean isNextGroupPage() {
		return nextGroupPage;
	}
	
	/**
	 * Returns if the current group page is before the last group page.
	 * 
	 * @return The boolean value true if the current group page is not the last.
	 */
	public boolean isLastGroupPage() {
		return lastGroupPage;
	}	
	
	/**
	 * Gets the n-th(group) group page's content.
	 * 
	 * @param group The group page number you get content.
	 * 
	 * @return The vector that controlling the page data.
	 */
	public Vector getGroupPageContent(int group) {
		// If data vector is empty, return a empty vector.
		if (data.size() == 0)                                 return new Vector();
		
		// Calculate the total group pages from the total pages.
		int restcount = (data.size() <= rpp1) ? 0 : data.size() - rpp1;
		int pages = 1 + restcount / rpp + (((restcount % rpp) != 0) ? 1 : 0);
		totalGroupPages = pages / ppg;
		if ((pages % ppg) != 0) totalGroupPages ++;
		if ((group <1) || (group > totalGroupPages))          return new Vector();
		
		// Get the current group's first page content.
		groupPageContent.clear();
		int idx = 0;
		for(int i=0; i<((group > 1) ? rpp : rpp1); i++) {
			idx = (group - 1) * (rpp * ppg) + i + ((group > 1) ? rpp1 - rpp : 0);
			if (idx >= data.size()) break;
			groupPageContent.add(data.elementAt(idx));
		}
		curGroupPage = group;
		firstGroupPage = (group > 1);
		previousGroupPage = (group > 1);
		nextGroupPage = (group == totalGroupPages) ? false : true;
		lastGroupPage = (group == totalGroupPages) ? false : true;
		
		return groupPageContent;
	}
}
