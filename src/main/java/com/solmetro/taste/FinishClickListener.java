/*
 * Closes the photo activity when the clicked view is tapped.
 */
package com.solmetro.taste;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final PhotoActivity activity;

	FinishClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
