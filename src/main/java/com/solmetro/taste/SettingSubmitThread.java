/*
 * Sends the phone switch state to the server on a background thread while a progress dialog covers
 * the settings screen. It then reports success as message 2 and failure as message 3 to the
 * activity's handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

// 线程 上传数据
class SettingSubmitThread extends Thread {
	int storeId;
	int switchState;
	final SystemSettingActivity activity;
	
	SettingSubmitThread(SystemSettingActivity stores, int id, int state) {
		super();
		activity=stores;
		storeId = id;
		switchState = state;
		// The constructor runs on the calling thread, so the dialog is created and shown there,
		// before start, not in run.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	public void run() {
		ServiceClient client = new ServiceClient();
		// storeId holds the user id that SettingClickListener passed in, and it is sent as text.
		if (client.updateOrCreateInfo(storeId + "", switchState)) {
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.handler.sendEmptyMessage(3);
		}
	}
}
