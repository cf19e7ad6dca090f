/*
 * Caches a transit list row's text view so that recycled rows skip findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

class RouteViewHolder {
	
	final StoreInBaiduMapActivity activity;
	
	TextView nameView;
	
	RouteViewHolder(StoreInBaiduMapActivity activity) {
		this.activity = activity;
	}
	
	
}
