/*
 * Closes the activity's loadingDialog whenever the view this listener is set on is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final TakeAwayStoresListActivity activity;
	
	DismissClickListener(TakeAwayStoresListActivity activityValue) {
		activity = activityValue;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.dismiss();
	}
}
