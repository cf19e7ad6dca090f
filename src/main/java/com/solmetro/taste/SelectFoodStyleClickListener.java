/*
 * Handles the style screen's buttons. Back finishes without a result, and OK stores the activity's
 * selected styles in the app before finishing with RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;

class SelectFoodStyleClickListener implements View.OnClickListener {
	final SelectFoodStyleActivity activity;
	
	SelectFoodStyleClickListener(SelectFoodStyleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_selectfsfanhui:
			activity.finish();
			break;
		case R.id.tv_selectfs_ok:
			activity.app.setFriendSearchList(activity.selectedStyles);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		}
	}
}
