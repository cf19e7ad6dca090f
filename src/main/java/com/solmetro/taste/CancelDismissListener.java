/*
 * Negative-button handler for the send-location dialog that only dismisses the dialog; the stored
 * menu listener is not read here.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
	final PfMenuItemListener listener3;
	
	CancelDismissListener(PfMenuItemListener listener) {
		listener3 = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
