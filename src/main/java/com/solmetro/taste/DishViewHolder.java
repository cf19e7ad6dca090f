/*
 * Caches the image and text views of one store row, so that StoreListAdapter2 can fill a recycled
 * row without looking its views up again.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class DishViewHolder {
	
	ImageView dishImage;
	ImageView comboImage;
	ImageView riceImage;
	ImageView huiImage;
	
	TextView praiseText;
	TextView peopleCountText;
	TextView nameText;
	TextView locationText;
	TextView distanceText;
final StoresListActivity activity;

	DishViewHolder(StoresListActivity stores) {
		super();
		activity = stores;
	}

}
