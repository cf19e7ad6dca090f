/*
 * Button handler for the exchange success dialogs: it dismisses the dialog, then reports RESULT_OK
 * and finishes the exchange screen, which it reaches through the callback and handler that created
 * it.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;

class ExchangeSuccessConfirmListener implements DialogInterface.OnClickListener {
	
	final ExchangeResultCallback parent;

	ExchangeSuccessConfirmListener(final ExchangeResultCallback parent) {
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
		parent.handler.activity.setResult(Activity.RESULT_OK);
		parent.handler.activity.finish();
	}

}
