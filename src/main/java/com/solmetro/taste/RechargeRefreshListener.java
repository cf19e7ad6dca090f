/*
 * Starts a LoadProductListThread for the RechargeActivity each time the pull-refresh callback a
 * fires; callback b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class RechargeRefreshListener implements r {

	final RechargeActivity activity;
	
	RechargeRefreshListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(j paramj) {
		new LoadProductListThread(activity).start();
	}

	@Override
	public void b(j paramj) {
		
	}

}
