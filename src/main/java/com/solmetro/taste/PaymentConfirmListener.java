/*
 * Dialog confirm handler whose action depends on payType. A value of 0 starts a RechargeThread2 to
 * record the top-up, 1 returns RESULT_OK and closes the screen, and any other value does nothing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;

class PaymentConfirmListener implements DialogInterface.OnClickListener {

	final PaymentActivity activity;

	PaymentConfirmListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.payType == 0) {
			new RechargeThread2(activity).start();
		} else if (activity.payType == 1) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
}
