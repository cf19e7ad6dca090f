package com.solmetro.classes;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final ReAddActivity activity;

	SendClickListener(ReAddActivity paramReAddActivity) {
		this.activity = paramReAddActivity;
	}

	/**
	 * All send logic lives in the activity's repost method. This listener only forwards the click.
	 */
	public void onClick(View paramView) {
		activity.repost();
	}
}
