/*
 * Handles clicks on the pay mode screen; only the back button is handled, and it finishes the
 * activity.
 */
package com.solmetro.taste;

import android.view.View;

class PayModeClickListener implements View.OnClickListener {
	final SelectPayModeActivity activity;
	
	PayModeClickListener(SelectPayModeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_paymodefanhui:
			activity.finish();
			break;
		}
	}
}
