/*
 * Holds one BaseJfAdapter row's views so getView looks them up only once per inflated row.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder4 {
	TextView money;
	TextView time;
	CheckBox checkBox;
	TextView flowerNum;
	
	final BaseJfAdapter adapter;

	ViewHolder4(BaseJfAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
