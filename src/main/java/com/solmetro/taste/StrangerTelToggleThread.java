package com.solmetro.taste;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

class StrangerTelToggleThread extends Thread {

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		boolean status = service.isAllowedTel(app.getUserId() + "");
		SharedPreferences sharedPreferences = app.getSharedPreferences("appSetting", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		// Stored per user id: 1 (on) when the server reports allowed, 0 otherwise, as page 3 and
		// the settings screen store and send it.
		editor.putInt("openStrangerTel_int" + app.getUserId(), status ? 1 : 0).commit();
	}
	
	final GoodTasteApplication app;
	
	StrangerTelToggleThread(GoodTasteApplication app) {
		this.app = app;
	}

}
