/*
 * CountdownTask installs this on the back button when its count ends; a tap finishes the task's
 * activity with RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;

class ReturnClickListener implements View.OnClickListener
{
	final CountdownTask task;
	ReturnClickListener(CountdownTask task){
		this.task = task;
	}
	@Override
	public void onClick(View v) {
		
		task.activity.setResult(Activity.RESULT_OK);
		task.activity.finish();
	}
}
