package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for one row of DDPResultAdapter, kept as the row's tag.
 */
class DDPResultViewHolder {
	final DDPResultAdapter adapter;

	TextView nameText;
	TextView storeNameText;
	TextView sexNeedText;
	TextView pfTimeText;
	TextView personNumText;
	TextView ageText;
	TextView distanceText;
	TextView payText;
	ImageView avatarImage;
	ImageView sexTypeImage;
	ImageView giftImage;
	RelativeLayout nickLayout;
	LinearLayout moreInfoLayout;
	LinearLayout sexBgLayout;
	CheckBox checkBox;

	DDPResultViewHolder(DDPResultAdapter adapter) {
		this.adapter = adapter;
	}
}
