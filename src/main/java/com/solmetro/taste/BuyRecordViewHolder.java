/*
 * Bundles six views of one buy-record row (text fields, an icon and a checkbox) with the
 * BuyRecordActivity passed to its constructor.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class BuyRecordViewHolder {
	TextView titleView;
	TextView nameView;
	TextView amountView;
	TextView statusView;
	ImageView iconView;
	CheckBox checkBox;
	
	final BuyRecordActivity activity;
	
	BuyRecordViewHolder(BuyRecordActivity activity) {
		this.activity = activity;
	}
}
