package com.solmetro.classes;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ReAddActivity activity;

	CloseClickListener(ReAddActivity paramReAddActivity) {
		this.activity = paramReAddActivity;
	}

	/**
	 * Closes the screen. No result is set here.
	 */
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
