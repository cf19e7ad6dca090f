/*
 * Starts a new ProductionLoadThread each time the pull-refresh callback a fires; callback b does
 * nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class ProductionRefreshListener implements r {

	final ProductionListActivity activity;
	
	ProductionRefreshListener(ProductionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(j paramj) {
		new ProductionLoadThread(activity).start();
	}

	@Override
	public void b(j paramj) {
		
	}

}
