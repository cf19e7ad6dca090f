/*
 * Receives the what 1 messages that BitmapLoadRunnable posts from its worker thread, and refreshes
 * the activity's photo grid adapter on the thread that created this handler.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class GridRefreshHandler extends Handler {
	private final ImageGridAdapter adapter;

	GridRefreshHandler(ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.activity.photoAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
