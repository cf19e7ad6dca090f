/*
 * Finishes the held DialogOfActivity when the view it is attached to is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
	final DialogOfActivity activity;
	
	CloseActivityListener(final DialogOfActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
