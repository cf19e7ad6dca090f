/*
 * Finishes the interest selection screen on click, leaving the default canceled result.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.View.OnClickListener;

class SelectInterestingBackListener implements OnClickListener {

	SelcetInterestingActivity activity;
	
	SelectInterestingBackListener(SelcetInterestingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
