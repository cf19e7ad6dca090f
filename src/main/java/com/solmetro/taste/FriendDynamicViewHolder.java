/*
 * Caches the child views of one post row. FriendDynamicAdapter fills these fields when it inflates
 * a row and stores the holder in that row's tag, so a recycled row is rebound without new lookups.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FriendDynamicViewHolder {
	TextView friendName;
	TextView content;
	TextView publishTime;
	TextView commentOn;
	LinearLayout commentList;
	LinearLayout imgLayout;
	ImageView dynamicImg;
	ImageView zanIcon;
	ImageView reportIcon;
	TextView zanCount;
	TextView reportCount;
	ImageView sexIcon;
	TextView age;
	LinearLayout replayLayout;
	LinearLayout reportLayout;
	LinearLayout zanLayout;
	TextView replayText;
	ImageView commentTop;
	TextView publishDistance;
	LinearLayout publishLayout;
	LinearLayout shareLayout;
	final FriendDynamicAdapter adapter;
	
	FriendDynamicViewHolder(FriendDynamicAdapter adapter){
		this.adapter = adapter;
	}
}
