/*
 * Redraws the contact list when a message with what == 1 arrives; other message codes fall through
 * and are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

/**
 * 列表适配器刷新处理类
 */
class AdapterRefreshHandler extends Handler {

	final DianhuabenActivity	activity;

	AdapterRefreshHandler(DianhuabenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// The adapter may not be built yet, so early messages are dropped until it exists.
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
			return;
		}
	}
}
