/*
 * Method a starts a LoadBaseJfThread that reloads the activity's list; b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class BaseJfRefreshListener implements r {

	@Override
	public void a(j view) {
		new LoadBaseJfThread(this.activity).start();
		
	}

	@Override
	public void b(j view) {
	}
	
	final GetBaseJfFromActivity activity;
	
	BaseJfRefreshListener(GetBaseJfFromActivity activity) {
		this.activity = activity;
	}

}
