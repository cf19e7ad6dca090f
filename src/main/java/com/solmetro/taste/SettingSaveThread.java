package com.solmetro.taste;

import android.app.ProgressDialog;

import java.util.List;

/**
 * 保存设置线程类
 * @ClassName: SettingSaveThread
 * 
 */
class SettingSaveThread extends Thread {
	final DDPSetting_NewActivity activity;

	/**
	 * This runs on the caller's thread, normally the UI thread, so the dialog is created and shown
	 * before run() starts.
	 */
	SettingSaveThread(DDPSetting_NewActivity activity) {
		super();
		this.activity = activity;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("请稍等...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	/**
	 * Posts 0 to the handler when updateNearlyDdp returns null and 1 otherwise. setAutoUpdate(true)
	 * is set in both cases.
	 */
	public void run() {
		activity.fillDdpRecord();
		ApiClient apiClient = new ApiClient();
    
		List result = apiClient.updateNearlyDdp(this.activity.ddpRecord, 1);
		this.activity.app.setAutoUpdate(true);
		if (result == null) {
			this.activity.handler.sendEmptyMessage(0);
		} else {
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
