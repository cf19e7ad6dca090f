/*
 * Implements r for the shared wifi list. a starts a fresh LoadShareWifiThread, whose result
 * reaches the activity's handler, and b does nothing.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * Listener handling refresh/load-more for the shared wifi list.
 */
class ShareWifiRefreshListener implements r {
	final MyShareWifiActivity activity;

	ShareWifiRefreshListener(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j view) {
		new LoadShareWifiThread(this.activity).start();
	}

	@Override
	public void b(j view) {
	}
}
