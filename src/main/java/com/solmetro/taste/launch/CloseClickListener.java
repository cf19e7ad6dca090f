/*
 * Negative button of the update dialog; it finishes the launch activity instead of continuing
 * startup.
 */
package com.solmetro.taste.launch;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
	final AppStarter starter;
	CloseClickListener(AppStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onClick(View v) {
		starter.activity.finish();
	}
}
