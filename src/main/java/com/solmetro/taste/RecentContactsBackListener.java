/*
 * Finishes the RecentContactsActivity on any click, whichever view was tapped.
 */
package com.solmetro.taste;

import android.view.View;

class RecentContactsBackListener implements View.OnClickListener {

	final RecentContactsActivity activity;
	
	RecentContactsBackListener(RecentContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
