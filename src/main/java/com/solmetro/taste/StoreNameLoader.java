/*
 * Fetches store info on a background thread, keyed by pfData's width value, caches it on the
 * activity and posts code 4 with it attached.
 */
package com.solmetro.taste;

import android.os.Message;

class StoreNameLoader extends Thread {
	final PfInfoClickListener listener;
	StoreNameLoader(PfInfoClickListener listener) {
		this.listener = listener;
		
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		listener.activity.locationInfo = client.getStoreInfo(listener.activity.pfData.getWidth());
		Message msg = listener.activity.handler.obtainMessage();
		msg.what = 4;
		msg.obj = listener.activity.locationInfo;
		msg.sendToTarget();
	}
}
