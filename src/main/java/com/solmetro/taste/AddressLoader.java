/*
 * Fetches store info on a background thread, keyed by pfData's width value, caches it on the
 * activity and posts code 6 with it attached.
 */
package com.solmetro.taste;

import android.os.Message;

class AddressLoader extends Thread {
	final PfInfoClickListener listener;

	AddressLoader(PfInfoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		listener.activity.locationInfo = client.getStoreInfo(listener.activity.pfData.getWidth());
		Message msg = listener.activity.handler.obtainMessage();
		msg.what = 6;
		msg.obj = listener.activity.locationInfo;
		msg.sendToTarget();
	}
}
