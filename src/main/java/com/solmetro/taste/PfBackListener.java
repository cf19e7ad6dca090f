/*
 * Click handler that closes MyPfActivity by calling finish on it.
 */
package com.solmetro.taste;

import android.view.View;

class PfBackListener implements View.OnClickListener {
	final MyPfActivity activity;
	
	PfBackListener(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
