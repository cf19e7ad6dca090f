/*
 * Tracks the paging of a list: the current page, a loading flag and a CaiInfo built from the page
 * size given to the constructor.
 */
package com.solmetro.classes;

import com.solmetro.taste.CaiInfo;

public class PagedListState {
	private CaiInfo paginator;
	private int page;
	private boolean loading;
	
	public PagedListState(int pageSize){
		// Pages count from 1, not 0.
		this.page = 1;
		// Starts false; nothing in this class changes the flag except setLoading.
		this.loading = false;
		this.paginator = new CaiInfo(pageSize);
	}
	
	public CaiInfo getPaginator() {
		return this.paginator;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPaginator(CaiInfo paginator) {
		this.paginator = paginator;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public int getPage() {
		return this.page;
	}

	public boolean isLoading() {
		return this.loading;
	}
}
