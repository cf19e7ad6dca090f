/*
 * Holds the views of one search result row, found once by ShopListAdapter and stored as the row's
 * tag so that recycled rows reuse them.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class ShopItemViewHolder {
	ImageView dishImage;
	ImageView boxIcon;
	TextView dishName;
	ImageView riceIcon;
	ImageView grayIcon;
	TextView likeCount;
	TextView perCapita;
	TextView address;
	TextView distance;
	
	final Sousuo searchActivity;

	ShopItemViewHolder(Sousuo searchActivity) {
		this.searchActivity = searchActivity;
	}
	
}
