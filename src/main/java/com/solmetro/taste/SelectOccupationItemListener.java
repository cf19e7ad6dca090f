/*
 * Saves the tapped occupation as the user remark, returns RESULT_OK and closes the screen.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SelectOccupationItemListener implements OnItemClickListener {

	SelcetOccupationActivity activity;
	
	SelectOccupationItemListener(SelcetOccupationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Indexed by list position, which matches the adapter's array order.
		activity.app.setUserRemark(activity.occupationOptions[position]);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
