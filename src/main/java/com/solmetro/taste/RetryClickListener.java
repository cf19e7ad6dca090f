/*
 * Retries a failed payment record by dismissing the dialog and starting a new SubmitOrderThread
 * for the activity's order with pay type 1.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

	final PayResultHandler handler;
	RetryClickListener(PayResultHandler stores) {
		super();
		handler=stores;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new SubmitOrderThread(handler.activity, handler.activity.order, 1).start();
	}
}
