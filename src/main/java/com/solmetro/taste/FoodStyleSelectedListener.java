/*
 * Filters the store list by the spinner's food style. The Choice tagged on the row's
 * tv_showfoodstyle view gives its id to categoryFilter, then applyFilter(false) runs; id 0 is the
 * leading entry FoodStyleLoadTask adds.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FoodStyleSelectedListener implements AdapterView.OnItemSelectedListener {
	final FoodStyleLoadTask task;

	FoodStyleSelectedListener(FoodStyleLoadTask task) {
		this.task = task;
	}

	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		TextView foodStyleText = (TextView) view
				.findViewById(R.id.tv_showfoodstyle);
		Choice choice = (Choice) foodStyleText.getTag();
		this.task.activity.categoryFilter = choice.getId();

		task.activity.applyFilter(false);
	}

	public void onNothingSelected(AdapterView parent) {
	}
}
