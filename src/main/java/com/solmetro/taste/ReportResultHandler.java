/*
 * Ends a report request on the UI thread. Message 100 or 101 dismisses both the progress dialog
 * and helper and shows a result toast; other codes are ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import com.solmetro.classes.ToastUtil;

class ReportResultHandler extends Handler {

	final PersonDetailInfoActivity activity;

	ReportResultHandler(PersonDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			// progressDialog is not null-checked, so it must be set before either message arrives.
			activity.progressDialog.dismiss();
			activity.helper.dismiss();

			ToastUtil.showToast(activity, "举报成功");
		} else if (msg.what == 101) {
			activity.progressDialog.dismiss();
			activity.helper.dismiss();

			ToastUtil.showToast(activity, "举报不成功");
		}
	}
}
