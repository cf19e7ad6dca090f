/*
 * Caches one dish row's views, which DishAdapter.getView finds once when the row is inflated.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder {
	TextView nameText;
	TextView priceText;
	TextView typeText;
	TextView countText;
	TextView unitPriceText;
	/**
	 * categoryLayout and categoryContainer are both filled from R.id.ll_yixuanfenlei, so they
	 * refer to the same view.
	 */
	LinearLayout categoryLayout;
	RelativeLayout rowLayout;
	ImageButton minusButton;
	ImageButton plusButton;
	LinearLayout categoryContainer;
	CheckBox checkBox;
	
	final Yixuan activity;
	ItemHolder(Yixuan activity){
		this.activity = activity;
	}
}
