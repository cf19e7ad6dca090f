/*
 * Caches the price, picture and name views of one product row, together with the adapter that
 * created it.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class ProductionViewHolder {
	TextView moneyView;
	ImageView pictureView;
	TextView nameView;
	
	final ProductionListAdapter adapter;
	
	ProductionViewHolder(ProductionListAdapter adapter) {
		this.adapter = adapter;
	}
}
