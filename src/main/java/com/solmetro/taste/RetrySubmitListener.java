/*
 * Dismisses the error dialog and starts a fresh SubmitOrderTask with the same activity and
 * memberId; the new task shows its own progress dialog again.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class RetrySubmitListener implements DialogInterface.OnClickListener {
	final SubmitOrderTask task;
	
	RetrySubmitListener(SubmitOrderTask realTask) {
		task = realTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		new SubmitOrderTask(task.activity, task.memberId).execute();
	}
}
