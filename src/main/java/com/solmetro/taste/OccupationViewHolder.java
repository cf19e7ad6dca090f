/*
 * Keeps the title TextView of one recycled row for SelectOccupationAdapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class OccupationViewHolder {

	final SelectOccupationAdapter adapter;
	
	OccupationViewHolder(SelectOccupationAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView titleView;
}
