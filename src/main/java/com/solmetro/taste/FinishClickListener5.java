/*
 * Closes the phone-book screen when the view is clicked.
 */
package com.solmetro.taste;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener{
	final DianhuabenActivity	activity;
	FinishClickListener5(final DianhuabenActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(final View v) {
		
		activity.finish();
		
	}

}
