/*
 * Starts a LikeTask for the activity's current food on each click, passing in the food's id.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 点赞点击事件
 */
class LikeClickListener implements View.OnClickListener {
	
	final FoodInfoActivity activity;
	
	LikeClickListener(FoodInfoActivity foodInfoActivity) {
		activity = foodInfoActivity;
	}

	@Override
	public void onClick(View v) {
		new LikeTask(activity).execute(new Integer[]{Integer.valueOf(activity.food.getId())});
	}

}
