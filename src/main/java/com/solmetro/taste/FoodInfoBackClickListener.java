/*
 * Finishes the FoodInfoActivity it holds whenever the attached view is clicked.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 返回点击事件
 */
class FoodInfoBackClickListener implements View.OnClickListener {
	
	final FoodInfoActivity activity;
	
	FoodInfoBackClickListener(FoodInfoActivity foodInfoActivity) {
		activity = foodInfoActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
