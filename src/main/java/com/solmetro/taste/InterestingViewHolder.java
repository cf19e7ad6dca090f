/*
 * Caches the title and checkbox views of one recycled row so SelectInterestingAdapter skips
 * repeated lookups.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.TextView;

class InterestingViewHolder {

	final SelectInterestingAdapter adapter;
	
	InterestingViewHolder(SelectInterestingAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView titleView;
	CheckBox checkBox;
}
