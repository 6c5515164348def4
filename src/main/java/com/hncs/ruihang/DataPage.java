package com.hncs.ruihang;

/**
 * Paging state of a list screen: a 1-based page index, the rows per page, and the total row
 * count the server reported (pagecount).
 */
public class DataPage {
	private int pageIndex = 1;
	private int pagesize = 15;
	private int pagecount = 0;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}

	/**
	 * Moves to the next page when rows beyond the pages loaded so far exist.
	 *
	 * @return true if the index advanced, false on the last page
	 */
	public boolean addOnePageIndex() {
		if ((long) pageIndex * pagesize < pagecount) {
			pageIndex++;
			return true;
		}
		return false;
	}
}
