/*
 * Handles the choice shown after a successful order. Index 0 opens MyOrdersActivity, and either
 * choice then finishes every activity in the app's activity stack and empties the stack.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ResultChoiceListener implements DialogInterface.OnClickListener {

	final SubmitOrderTask2 task;

	ResultChoiceListener(SubmitOrderTask2 task){
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (whichButton == 0) {
			Intent intent = new Intent(task.activity,
					MyOrdersActivity.class);
			task.activity.startActivity(intent);
		}
		for (int k = 0; k < task.activity.app.getActivityStack().size(); k++) {
			((Activity) task.activity.app.getActivityStack().get(k)).finish();
		}
		task.activity.app.getActivityStack().clear();
		dialog.dismiss();
	}
	
}
