/*
 * Handles AnswerLoadThread's result codes; both first call d on the refresh view, then 0 shows a
 * network error toast and 1 tells the adapter to redraw.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class AnswerListHandler2 extends Handler {
	final WatchPfAnswerListActivity activity;

	AnswerListHandler2(WatchPfAnswerListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.refreshListView.d();
			ChatUtil.showNetworkErrorToast(activity);
		} else if (msg.what == 1) {
			activity.refreshListView.d();
			activity.adapter.notifyDataSetChanged();
		}
	}	
}
