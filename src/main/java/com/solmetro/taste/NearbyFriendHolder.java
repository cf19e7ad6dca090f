/*
 * Holds the views of one nearby-friend row. They are looked up once when NearbyFriendAdapter
 * inflates the row and reused through the row's tag on recycled views.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 附近的人  viewholder
 *
 */
class NearbyFriendHolder {
	public LinearLayout sexBackground;
	ImageView avatar;
	ImageView sexIcon;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView distanceText;
	TextView ageText;
	final NearbyFriendAdapter adapter;
	
	NearbyFriendHolder(NearbyFriendAdapter adapter){
		this.adapter = adapter;
	}
}
