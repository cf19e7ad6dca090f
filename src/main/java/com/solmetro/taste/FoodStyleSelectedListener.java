package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FoodStyleSelectedListener implements AdapterView.OnItemSelectedListener {
	final FoodStyleLoadTask task;

	FoodStyleSelectedListener(FoodStyleLoadTask paramFoodStyleLoadTask) {
		this.task = paramFoodStyleLoadTask;
	}

	/**
	 * Reads the Choice tagged on the row's tv_showfoodstyle view, stores its id as categoryFilter,
	 * then refilters. A row without that tag throws.
	 */
	public void onItemSelected(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.tv_showfoodstyle);
		Choice localChoice = (Choice) localTextView.getTag();
		this.task.activity.categoryFilter = localChoice.getId();

		task.activity.applyFilter(false);
	}

	public void onNothingSelected(AdapterView paramAdapterView) {
	}
}
