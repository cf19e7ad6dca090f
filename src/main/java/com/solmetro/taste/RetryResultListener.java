/*
 * After a failed submit, dismisses the alert and starts a new SubmitOrderThread2 for the same
 * activity and order, with order type 1.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class RetryResultListener implements DialogInterface.OnClickListener {

	final SubmitResultHandler handler;
	
	RetryResultListener(SubmitResultHandler handlerVal) {
		handler = handlerVal;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		new SubmitOrderThread2(handler.activity, handler.activity.order, 1).start();
	}
}
