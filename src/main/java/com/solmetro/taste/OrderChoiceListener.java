/*
 * Handles a pick in the post-submit choice dialog. Index 0 opens MyOrdersActivity, and every pick
 * then finishes each activity on the app's stack, replaces the stack with an empty list and closes
 * the dialog.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

class OrderChoiceListener implements DialogInterface.OnClickListener {

	final SubmitOrderTask task;
	
	OrderChoiceListener(SubmitOrderTask realTask) {
		task = realTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// Index 1 skips this and only clears the stack.
			Intent orderIntent = new Intent(task.activity,
					MyOrdersActivity.class);
			task.activity.startActivity(orderIntent);
		}
		for (int i = 0; i < task.activity.app.getActivityStack().size(); i++) {
			((Activity) task.activity.app.getActivityStack().get(i)).finish();// 销毁中间页面
		}
		task.activity.app.setActivityStack(new ArrayList<Activity>());
		dialog.dismiss();
	}
}
