package com.solmetro.taste;

import android.view.View;

/**
 * Click listener to handle back button in my-start-PF activity.
 */
class StartPFBackListener implements View.OnClickListener {
	final MyStartPFActivity activity;

	StartPFBackListener(MyStartPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes on any click, without checking the view id.
		this.activity.finish();
	}
}
