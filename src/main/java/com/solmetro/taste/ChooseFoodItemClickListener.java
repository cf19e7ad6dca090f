/*
 * Selecting a list item highlights it in the adapter and moves the food pager to the same
 * position, so list positions and page positions must match.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class ChooseFoodItemClickListener implements AdapterView.OnItemClickListener {
	
	final ChooseFoodActivity activity;
	
	ChooseFoodItemClickListener(ChooseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		activity.m_adapter.setSelectedIndex(pos);
		activity.foodPager.setCurrentItem(pos);
	}

}
