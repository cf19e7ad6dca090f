/*
 * Off the UI thread, fetches the account for storeId, stores it in the app object, and then posts
 * it as message 3 to the activity's handler.
 */
package com.solmetro.taste;

import android.os.Message;

class FetchStoreThread extends Thread {

	final TakeAwayStoresListActivity activity;
	int storeId;
	
	FetchStoreThread(TakeAwayStoresListActivity realActivity, int id) {
		activity = realActivity;
		storeId = id;
	}

	public void run() {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
		UserInfo ret = client.getUserAccount(storeId);

		// 向内存更新数据
		activity.app.setUserInfo(ret);
		Message msg = activity.handler.obtainMessage();
		msg.what = 3;
		msg.obj = ret;
		msg.sendToTarget();
	}
}
