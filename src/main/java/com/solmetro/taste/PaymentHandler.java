/*
 * Receives payment outcomes on the UI thread. Codes 2 and 3 come from RechargeThread2, and 100
 * carries the string result posted by AlipayPayThread.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.pay.PayResult;
import com.solmetro.classes.RefreshThread;

class PaymentHandler extends Handler {

	final PaymentActivity activity;

	PaymentHandler(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			Toast.makeText(activity, "请重试", Toast.LENGTH_SHORT).show();

			// On failure the pay dialog is shown again so the user can retry; the isShowing check
			// keeps it from being shown twice.
			if (!activity.payDialog.isShowing()) {
				activity.payDialog.show();
			}
			break;
		case 2:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();

			if (activity.payDialog.isShowing()) {
				activity.payDialog.dismiss();
			}

			new RefreshThread().start();
			break;
		case 100:
			PayResult payResult = new PayResult((String) msg.obj);

			Toast.makeText(activity, payResult.getMemo(), Toast.LENGTH_SHORT)
					.show();

			// Only status 9000 acts further; any other status just shows the memo. With payType 0
			// the dialog is shown unless it is already visible. With payType 1 the trade number is
			// saved to the application and the screen finishes with RESULT_OK.
			if (payResult.getResultStatus() == 9000) {
				if (!activity.payDialog.isShowing() && activity.payType == 0) {
					activity.payDialog.show();
				} else if (activity.payType == 1) {
					activity.app.setPayOrderId(activity.outTradeNo);
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			}
			break;
		default:
			break;
		}
	}
}
