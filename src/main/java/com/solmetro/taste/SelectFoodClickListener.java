/*
 * Handles the food screen's buttons. Back finishes without a result, while OK stores the
 * activity's selected foods in the application and finishes with RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.view.View;

class SelectFoodClickListener implements View.OnClickListener {
	final SelectFoodActivity activity;
	
	SelectFoodClickListener(SelectFoodActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_selectffanhui:
			activity.finish();
			break;
		case R.id.tv_selectf_ok:
			activity.application.setNewFriendList(activity.getSelectedFoods());
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		}

	}
}
