/*
 * Routes handler messages to the application by their what code, and ignores every code other than
 * 1 and 3.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.IntCallback;
import com.solmetro.classes.ListItem;

import java.util.List;

class AppMessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			app.showDuiDuiPengNotification();
		} else if (msg.what == 3) {
			// Code 3 needs a ListItem in obj, as SaveFriendThread sends it; each pending callback
			// then receives the value 3.
			ListItem item = (ListItem) msg.obj;
			app.saveChatMessage(item);
			if (app.getPendingMessages() != null) {
				for (IntCallback callback : (List<IntCallback>) app.getPendingMessages()) {
					callback.onValue(3);
				}
			}
		}
	}
	
	final GoodTasteApplication app;
	
	AppMessageHandler(GoodTasteApplication app) {
		this.app = app;
	}

}
