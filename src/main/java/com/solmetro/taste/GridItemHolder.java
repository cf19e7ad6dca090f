/*
 * Groups the views of one photo grid cell so PhotoLoadTask and PhotoScrollListener can fill its
 * text and image views.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridItemHolder {

	RelativeLayout container;
	TextView nameView;
	TextView priceView;
	TextView likeView;
	ImageView photoView;

	final ZhaopianzhanshiActivity activity;
	
	GridItemHolder(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}
	
}
