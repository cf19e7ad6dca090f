/*
 * Click handler that finishes the PfArroundActivity it was given, whichever view was clicked.
 */
package com.solmetro.taste;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PfArroundActivity activity;
	
	BackClickListener(final PfArroundActivity val) {
		activity = val;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
