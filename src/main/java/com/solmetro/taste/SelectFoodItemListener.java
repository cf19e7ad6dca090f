/*
 * Toggles the checked flag of the tapped food row and redraws the list so the adapter shows the
 * change.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class SelectFoodItemListener implements OnItemClickListener{
	
	final SelectFoodActivity activity;
	
	SelectFoodItemListener(SelectFoodActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView title = (TextView) view.findViewById(R.id.title);
		// The row's FoodItem is found through the tag on its title view, not by position.
		FoodItem item = (FoodItem) title.getTag();
		
		if (item.checked) {
			item.checked = false;
		} else {
			item.checked = true;
		}
		
		activity.adapter.notifyDataSetChanged();
	}
}
