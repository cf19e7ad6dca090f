/*
 * Dismisses the dialog whose button was pressed; SubmitOrderTask attaches it to the "否" button of
 * its retry prompt.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final SubmitOrderTask task;
	
	DismissDialogListener(SubmitOrderTask realTask) {
		task = realTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
