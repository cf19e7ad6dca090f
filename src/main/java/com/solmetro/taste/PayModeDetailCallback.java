/*
 * Reports a successful payment started from PayModeDetailClickListener by finishing its activity
 * with RESULT_OK. A failure leaves the screen open and ignores the error code.
 */
package com.solmetro.taste;

import android.app.Activity;

import com.solmetro.classes.PaymentCallback;

class PayModeDetailCallback implements PaymentCallback {
	final PayModeDetailClickListener listener;
	
	PayModeDetailCallback(PayModeDetailClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPaySuccess() {
		listener.activity.setResult(Activity.RESULT_OK);
		listener.activity.finish();
	}

	@Override
	public void onPayFailed(int errCode) {
	}
}
