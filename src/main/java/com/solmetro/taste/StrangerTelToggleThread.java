package com.solmetro.taste;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

class StrangerTelToggleThread extends Thread {

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		boolean status = service.isAllowedTel(app.getUserId() + "");
		SharedPreferences sharedPreferences = app.getSharedPreferences("appSetting", 0);
		Editor editor = sharedPreferences.edit();
		// Stored per user id and inverted: 0 when the server reports allowed, 1 otherwise.
		editor.putInt("openStrangerTel_int" + app.getUserId(), status ? 0 : 1).commit();
	}
	
	final GoodTasteApplication app;
	
	StrangerTelToggleThread(GoodTasteApplication app) {
		this.app = app;
	}

}
