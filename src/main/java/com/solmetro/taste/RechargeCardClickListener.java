/*
 * Opens DianJinCard_NewActivity from the RechargeActivity on any click, whichever view was tapped.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class RechargeCardClickListener implements View.OnClickListener {

	final RechargeActivity activity;
	
	RechargeCardClickListener(RechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, DianJinCard_NewActivity.class));
	}

}
