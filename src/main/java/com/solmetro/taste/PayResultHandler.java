/*
 * Shows the outcome of a payment record submission to the user; a what of 1 means success, and any
 * other value means failure.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class PayResultHandler extends Handler {

	final StoresOrdersDetailActivity activity;

	PayResultHandler(StoresOrdersDetailActivity stores) {
		super();
		activity=stores;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Each branch first closes the progress dialog that SubmitOrderThread opened, if it is
			// still showing.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			new AlertDialog.Builder(activity).setTitle("提示")
			.setMessage("提交信息成功").setPositiveButton("确定", null).show(); 
			
			// On success the pay button is hidden, the status text reads paid, and the order's
			// count is set to 1.
			activity.toPayText.setVisibility(View.GONE);
			activity.payStatusText.setText("已付款");
			activity.order.setCount(1);
			
		} else {
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// The confirm button on the failure dialog starts a new submission through
			// RetryClickListener.
			new AlertDialog.Builder(activity).setTitle("提示")
			.setMessage("提交信息不成功，请重试").setPositiveButton("确定",new RetryClickListener(this)).show(); 
		}
	}
}
