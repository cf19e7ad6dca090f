/*
 * Sends every click on the view it is attached to into the activity's clearAndFinish, whichever
 * view was clicked.
 */
package com.solmetro.taste;

import android.view.View;

class EditDynamicClickListener implements View.OnClickListener {
	final EditDynamicActivity activity;
	
	EditDynamicClickListener(final EditDynamicActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.clearAndFinish();
	}

}
