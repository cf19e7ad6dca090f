/*
 * Holds the text and image views of one list row, together with the BbsNewMessageAdapter that
 * created it.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemViewHolder {
	TextView titleText;
	TextView subtitleText;
	TextView detailText;
	TextView valueText;
	ImageView icon;
	ImageView badge;
	final BbsNewMessageAdapter adapter;
	
	OrderItemViewHolder(BbsNewMessageAdapter adapter){
		this.adapter = adapter;
	}
}
