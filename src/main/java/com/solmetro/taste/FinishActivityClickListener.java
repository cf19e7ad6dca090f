/*
 * Click listener that finishes the AppHelpActivity it was built with.
 */
package com.solmetro.taste;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	
	final AppHelpActivity activity;
	
	FinishActivityClickListener(AppHelpActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();

	}

}
