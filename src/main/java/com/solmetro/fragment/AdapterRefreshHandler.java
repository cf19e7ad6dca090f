/*
 * Handler that, for any message it receives, re-applies the shared adapter's filter on the thread
 * whose looper it is bound to.
 */
package com.solmetro.fragment;

import android.os.Handler;
import android.os.Message;

class AdapterRefreshHandler extends Handler {
	final NearbySeekFragment fragment;
	AdapterRefreshHandler(NearbySeekFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		NearbySeekFragment.adapter.refreshFilter();

	}
}
