/*
 * Caches the views of one dish row, which are looked up once on inflation and kept as the row's
 * tag.
 */
package com.solmetro.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class DishViewHolder {
	final DishListAdapter adapter;
	TextView nameView;
	TextView priceView;
	TextView praiseView;
	ImageView photoView;
	ImageView decreaseView;
	ImageView increaseView;
	TextView quantityView;

	DishViewHolder(DishListAdapter adapter) {
		this.adapter = adapter;
	}
}
