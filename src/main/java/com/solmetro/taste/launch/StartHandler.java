/*
 * Receives the guide's messages. For each one it builds an intent to the main activity with
 * tabItem set to tabItem4 and hands the intent and the message to GuideLauncher.
 */
package com.solmetro.taste.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solmetro.taste.GoodTasteMainActivity;
import com.tm.guide.GuideLauncher;

class StartHandler extends Handler {
	final AppStarter starter;
	StartHandler(AppStarter starter) {
		this.starter = starter;
	}
	@Override
	public void handleMessage(Message msg) {
		Intent intent=new Intent(starter.activity,GoodTasteMainActivity.class);
		 Bundle bundle=new Bundle();
		 bundle.putString("tabItem", "tabItem4");
		 intent.putExtras(bundle);
    	GuideLauncher.setTargetIntent(intent);
    	GuideLauncher.onMessage(msg,starter.activity);
		super.handleMessage(msg);
	}
};
