/*
 * Negative button of the WAP dialog: keeps the current network and runs StartCheck.checkOnWap,
 * then starts login and the wait thread, or shows the update dialog.
 */
package com.solmetro.taste.launch;

import android.content.DialogInterface;

import com.solmetro.config.StartCheck;

class RetryClickListener implements DialogInterface.OnClickListener {
	final AppStarter starter;
	RetryClickListener(AppStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		boolean ret = StartCheck.checkOnWap(starter.activity);
		if(ret == true){
			new LoginTask(starter).execute();
			new WaitThread(starter).start();
		}else{
			starter.showUpdateDialog();
		}
	}
}
