/*
 * Finishes the TakeAwayOrdersDetailActivity it was built with whenever the view it listens to is
 * clicked.
 */
package com.solmetro.taste;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {

	final TakeAwayOrdersDetailActivity activity;
	
	FinishClickListener3(TakeAwayOrdersDetailActivity activityValue) {
		activity = activityValue;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
