/*
 * When a is called, reloads the stores if the network is available: it posts code 2, resets the
 * app's refresh state and runs a new LoadMenuTask. Without a network it posts code 1, which shows
 * the slow-network toast.
 */
package com.solmetro.taste;

import android.os.Message;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class StoresRefreshListener implements r {

	final TakeAwayStoresListActivity activity;
	
	StoresRefreshListener(TakeAwayStoresListActivity activityVal) {
		activity  = activityVal;
	}

	@Override
	public void b(j refreshView) {
	}

	@Override
	public void a(j refreshView) {
		if (activity.app.isNetworkAvailable()) {
			Message msg = activity.handler.obtainMessage();
			msg.what = 2;
			msg.sendToTarget();
			activity.app.resetRefreshState();
			new LoadMenuTask(activity).execute();
		} else {
			Message msg2 = activity.handler.obtainMessage();
			msg2.what = 1;
			msg2.sendToTarget();
		}
	}
}
