/*
 * Reacts to a food-style choice by storing the chosen Choice's id as the activity's sort order,
 * clearing the loaded stores and starting a pull refresh, so that the list reloads for that style.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FoodStyleSelectListener implements AdapterView.OnItemSelectedListener {
final FoodStyleLoadTask2 loader;
	FoodStyleSelectListener(FoodStyleLoadTask2 task) {
		super();
		loader=task;
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		// The Choice comes from the tag that FoodStyleAdapter.getView put on this text view.
		TextView textView=(TextView) selectedItemView.findViewById(R.id.tv_showfoodstyle);
		Choice choice = (Choice) textView.getTag();
		loader.activity.sortOrder=choice.getId();
		loader.activity.allStores.clear();
		
		loader.activity.refreshListView.doPullRefreshing(true, 0L);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {
	}
}
