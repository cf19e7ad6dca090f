/*
 * Caches one food row's title, section header and check box so recycled rows skip view lookups.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.TextView;

class FoodViewHolder {
	final SelectFoodAdapter adapter;
	
	FoodViewHolder(SelectFoodAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView catalog;
	CheckBox checkBox;
}
