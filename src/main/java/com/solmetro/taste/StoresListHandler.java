/*
 * Handles the activity's messages by code: 1 shows the slow-network toast, 3 passes the fetched
 * UserInfo into the app through fillAppFromUser, and 2 takes no action here.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class StoresListHandler extends Handler {

	final TakeAwayStoresListActivity activity;
	
	StoresListHandler(TakeAwayStoresListActivity realActivity) {
		activity = realActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			ChatUtil.showSlowNetworkToast(activity);
		} else if (msg.what == 2) {
		} else if (msg.what == 3) {
			final UserInfo ret = (UserInfo) msg.obj;
			// 用获取到的用户信息更新应用数据
			GerenzhongxinActivity.fillAppFromUser(activity.app, ret);
		}
	}
}
