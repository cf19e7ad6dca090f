/*
 * Click handler that starts the repost by calling repost on its ReAddActivity.
 */
package com.solmetro.classes;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final ReAddActivity activity;

	SendClickListener(ReAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.repost();
	}
}
