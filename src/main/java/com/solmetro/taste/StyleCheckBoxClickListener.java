/*
 * Toggles the Choice tagged on the clicked check box through the activity, then refreshes the
 * adapter so every row's box matches.
 */
package com.solmetro.taste;

import android.view.View;

class StyleCheckBoxClickListener implements View.OnClickListener {
	final SelectFoodStyleAdapter adapter;
	
	StyleCheckBoxClickListener(SelectFoodStyleAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		Choice item = (Choice) v.getTag();
		adapter.activity.toggleStyle(item);
		adapter.notifyDataSetChanged();
	}
}
