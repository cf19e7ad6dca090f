/*
 * Click handler that closes the ReAddActivity it was built with, by calling finish on it.
 */
package com.solmetro.classes;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ReAddActivity activity;

	CloseClickListener(ReAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
