/*
 * Holds the title and subtitle TextViews of one CaicaiListAdapter row.
 */
package com.solmetro.taste;

import android.widget.TextView;

class SimpleViewHolder{
	final CaicaiListAdapter parent;

	TextView titleText;
	TextView subtitleText;
	
	SimpleViewHolder(CaicaiListAdapter parent){
		this.parent = parent;
	}

}
