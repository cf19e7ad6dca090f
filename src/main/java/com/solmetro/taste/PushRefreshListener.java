package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

/**
 * Listener to handle refresh/load-more for the push message list.
 */
class PushRefreshListener implements r {
	final MyPushMessageActivity activity;

	PushRefreshListener(MyPushMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(j view) {
		// Each call starts a new thread that replaces activity.messages.
		new LoadPushMessagesThread(this.activity).start();
	}

	@Override
	public void b(j view) {
	}
}
