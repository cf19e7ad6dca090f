/*
 * Scrolls the food list to the first row of the received letter's section; a -1 position is
 * ignored.
 */
package com.solmetro.taste;

import com.solmetro.classes.StringCallback;

class SelectFoodIndexListener implements StringCallback {
	
	final SelectFoodActivity activity;
	
	SelectFoodIndexListener(SelectFoodActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(String arg) {
		int position = activity.adapter.getPositionForSection((arg.charAt(0)));
		if (position != -1) {
			activity.foodListView.setSelection(position);
		}
	}

}
