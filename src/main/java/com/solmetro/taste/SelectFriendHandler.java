/*
 * Refreshes the friend list when a message with what 1 arrives, and skips this if the adapter is
 * not built yet. Other messages are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class SelectFriendHandler extends Handler {
	final SelectFriendActivity activity;
	
	SelectFriendHandler(SelectFriendActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (activity.friendAdapter != null) {
				activity.friendAdapter.notifyDataSetChanged();
			}
		}
	}
}
