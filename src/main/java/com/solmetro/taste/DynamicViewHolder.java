/*
 * Holds the child views of one dynamic list row. DynamicListAdapter.getView fills them once when
 * it inflates the row, then reuses them through the row's tag whenever the row is recycled.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DynamicViewHolder {
	TextView friendName;
	ImageView friendImage;
	TextView dynamicContent;
	TextView publishTime;
	TextView commentOn;
	LinearLayout commentList;
	ImageView commentTopIcon;
	LinearLayout imageContainer;
	ImageView zanIcon;
	ImageView reportIcon;
	TextView zanCountText;
	TextView reportCountText;
	ImageView sexIcon;
	TextView ageText;
	LinearLayout replayLayout;
	TextView replayText;
	TextView distanceText;
	LinearLayout shareLayout;
	LinearLayout reportLayout;
	LinearLayout zanLayout;
	final DynamicListAdapter adapter;
	DynamicViewHolder(DynamicListAdapter adapter) {
		this.adapter = adapter;
	}

}
