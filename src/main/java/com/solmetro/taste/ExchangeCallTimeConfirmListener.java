/*
 * Closes the call-time exchange screen once its success dialog is confirmed, reaching the activity
 * through the callback and its handler and reporting RESULT_OK so the screen that started it can
 * tell the exchange went through.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;

class ExchangeCallTimeConfirmListener implements DialogInterface.OnClickListener {
	
	final ExchangeCallTimeCallback parent;
	
	ExchangeCallTimeConfirmListener(final ExchangeCallTimeCallback parent) {
		super();
		this.parent = parent;
	}

	/*
	 * (非 Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.parent.activity.setResult(Activity.RESULT_OK);
		parent.parent.activity.finish();
	}

}
