package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for one row of ResultAdapter, kept as the row's tag.
 */
class ResultViewHolder {
	final ResultAdapter adapter;

	TextView nameText;
	TextView storeNameText;
	TextView sexNeedText;
	TextView timeText;
	TextView personNumText;
	TextView ageText;
	TextView distanceText;
	TextView payText;
	ImageView avatarImage;
	ImageView sexTypeImage;
	ImageView giftImage;
	ImageView svipImage;
	RelativeLayout nickLayout;
	LinearLayout moreInfoLayout;
	LinearLayout sexBgLayout;

	ResultViewHolder(ResultAdapter adapter) {
		this.adapter = adapter;
	}
}
