/*
 * Dialog button handler that opens the system APN settings with request code 100, which
 * AppStarter.onActivityResult handles, and then dismisses the dialog.
 */
package com.solmetro.taste.launch;

import android.content.DialogInterface;
import android.content.Intent;

class ApnSettingsListener implements DialogInterface.OnClickListener {
	final AppStarter starter;
	ApnSettingsListener(AppStarter starter) {
    	this.starter = starter;
    }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(android.provider.Settings.ACTION_APN_SETTINGS);
		starter.activity.startActivityForResult(intent, 100);
		dialog.dismiss();
	}
}
