/*
 * Resubmits after an error by creating a fresh SubmitOrderTask2 with the same activity and mode,
 * since an AsyncTask instance runs only once.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class RetrySubmitListener2 implements DialogInterface.OnClickListener{

	final SubmitOrderTask2 task;

	RetrySubmitListener2(SubmitOrderTask2 task){
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		new SubmitOrderTask2(task.activity, task.mode).execute();
	}

	
	
}
