/*
 * Holds the label and icon views of one CaicaiListAdapter row.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class OrderItemHolder {
	TextView label;
	ImageView icon;
final CaicaiListAdapter outer;

	OrderItemHolder(CaicaiListAdapter adapter) {
		super();
		outer = adapter;
	}
	
}
