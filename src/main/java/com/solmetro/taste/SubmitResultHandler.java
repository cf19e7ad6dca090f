/*
 * Reacts to the outcome of a payment submit. Code 1 closes the progress dialog, confirms success,
 * hides toPayText, shows the paid status and sets the order's count to 1. Any other code closes
 * the dialog and offers a retry through RetryResultListener.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SubmitResultHandler extends Handler {
	final TakeAwayOrdersDetailActivity activity;

	SubmitResultHandler(TakeAwayOrdersDetailActivity realActivity) {
		activity = realActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// The dialog exists only after a SubmitOrderThread2 has been constructed, hence the
			// null and isShowing checks.
			if(activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示").setMessage("提交信息成功")
					.setPositiveButton("确定", null).show();
			activity.toPayText.setVisibility(View.GONE);
			activity.payStatusText.setText("已付款");
			activity.order.setCount(1);
		} else {
			AlertDialog.Builder builder;
			if(activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示").setMessage("提交信息不成功，请重试")
					.setPositiveButton("确定", new RetryResultListener(this)).show();
		}
	}
}
