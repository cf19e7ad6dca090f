/*
 * Closes the ShowOnePicActivity it was built with on any click, whichever view was tapped.
 */
package com.solmetro.taste;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final ShowOnePicActivity activity;

	FinishClickListener2(ShowOnePicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
