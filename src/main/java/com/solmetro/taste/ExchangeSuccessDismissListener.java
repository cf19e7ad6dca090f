/*
 * Does the same as the confirm listener for exchange results: it dismisses the dialog, sets
 * RESULT_OK on the exchange screen reached through the callback's handler, and finishes that
 * screen.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;

class ExchangeSuccessDismissListener implements DialogInterface.OnClickListener {
	
	final ExchangeResultCallback parent;

	ExchangeSuccessDismissListener(final ExchangeResultCallback parent) {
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
