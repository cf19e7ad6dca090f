/*
 * Caches one store row's views so that StoresAdapter looks them up once per inflated row and
 * reuses them through the row's tag.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class StoreItemHolder {

	final TakeAwayStoresListActivity activity;

	StoreItemHolder(TakeAwayStoresListActivity realActivity) {
		activity = realActivity;
	}

	ImageView dishImage;

	TextView dishNameView;
	ImageView seatIcon;
	
	ImageView grayIcon;
	
	TextView praiseView;
	TextView averageView;
	ImageView riceIcon;
	
	TextView addressView;

	TextView distanceView;
}
