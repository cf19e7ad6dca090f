/*
 * The constructor shows a spinner that outside touches cannot close, so the thread must be created
 * on the UI thread. run fills postData and sends it through updateNearlyDdp with 1 as the second
 * argument. It then sends 0 to the activity's handler for a null reply and 1 otherwise, and the
 * handler closes the spinner.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

class SubmitThread extends Thread {

	final DuiDuiPengSettingActivity activity;
	
	SubmitThread(final DuiDuiPengSettingActivity activity) {
		super();
		this.activity = activity;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("请稍等...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}
	
	@Override
	public void run() {
		activity.fillPostData();

		ApiClient client = new ApiClient();
		if (client.updateNearlyDdp(activity.postData, 1) == null) {
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.handler.sendEmptyMessage(1);
		}
	}
}
