/*
 * Opens SelectPayModeActivity with the extra "type" set to 1. Its result comes back to the
 * activity's onActivityResult under request code 100.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class PayModeClickListener2 implements View.OnClickListener {
	
	final TakeAwayOrdersDetailActivity activity;
	
	PayModeClickListener2(TakeAwayOrdersDetailActivity activityValue) {
		activity = activityValue;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelectPayModeActivity.class);
		intent.putExtra("type", 1);
		activity.startActivityForResult(intent, 100);
	}
}
