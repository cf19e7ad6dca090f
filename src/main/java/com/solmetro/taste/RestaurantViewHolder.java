/*
 * Holds the five text views of one meal-list row; RestaurantAdapter fills them once when it
 * inflates the row and reuses them while the row is recycled.
 */
package com.solmetro.taste;

import android.widget.TextView;

class RestaurantViewHolder {
	final MainTabFragment fragment;
	
	RestaurantViewHolder(MainTabFragment fragment){
		this.fragment = fragment;
	}
	public TextView titleText;

	public TextView nameText;

	public TextView remarkText;

	public TextView timeText;
	public TextView demandText;
}
