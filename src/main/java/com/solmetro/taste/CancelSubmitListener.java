/*
 * Handles the "否" button of the submission error dialog by closing the dialog without starting
 * another submission.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CancelSubmitListener implements DialogInterface.OnClickListener{

	final SubmitOrderTask2 task;

	CancelSubmitListener(SubmitOrderTask2 task){
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
	
}
