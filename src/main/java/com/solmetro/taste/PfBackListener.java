package com.solmetro.taste;

import android.view.View;

class PfBackListener implements View.OnClickListener {
	final MyPfActivity activity;
	
	PfBackListener(MyPfActivity mypfactivity) {
		activity = mypfactivity;
	}
	
	@Override
	public void onClick(View v) {
		// The back button closes MyPfActivity, and nothing is saved here.
		activity.finish();
	}
}
