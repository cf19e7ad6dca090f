/*
 * Finishes the occupation screen on click, leaving the default canceled result and saving nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.View.OnClickListener;

class SelectOccupationBackListener implements OnClickListener {

	SelcetOccupationActivity activity;
	
	SelectOccupationBackListener(SelcetOccupationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
