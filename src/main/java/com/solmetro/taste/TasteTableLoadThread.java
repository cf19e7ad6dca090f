package com.solmetro.taste;

import android.os.Message;

import java.util.List;

/**
 * Loads the 辣, 酸, 咸 and 甜 tables for the profile form off the UI thread, then sends message 3.
 */
class TasteTableLoadThread extends Thread {

	final UserInfoUpdataActivity activity;

	TasteTableLoadThread(UserInfoUpdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		List la = client.getLaTable();
		List sa = client.getSaTable();
		List xa = client.getXaTable();
		List ta = client.listTaTables();
		if (la != null) {
			activity.provinces.addAll(la);
		}
		if (sa != null) {
			activity.cities.addAll(sa);
		}
		if (xa != null) {
			activity.areas.addAll(xa);
		}
		if (ta != null) {
			activity.levels.addAll(ta);
		}
		Message message = activity.handler.obtainMessage();
		message.what = 3;
		message.sendToTarget();
	}
}
