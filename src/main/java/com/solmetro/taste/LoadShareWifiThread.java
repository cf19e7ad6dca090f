package com.solmetro.taste;

import com.solmetro.classes.Location;

import java.util.List;

/**
 * Thread to load the shared wifi list.
 */
class LoadShareWifiThread extends Thread {
	final MyShareWifiActivity activity;

	LoadShareWifiThread(MyShareWifiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ServiceClient api = new ServiceClient();
		List<Location> result = api.getWifiSharesByUserId(this.activity.app.getUserId());
		// Null means the request failed. An empty list is a valid result and replaces the old
		// entries, on the UI thread, before the handler refreshes the list.
		if (result == null) {
			this.activity.handler.sendEmptyMessage(0);
		} else {
			this.activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.wifiList.clear();
					activity.wifiList.addAll(result);
				}
			});
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
