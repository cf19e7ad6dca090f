package com.solmetro.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references of one row of NearbyAdapter (lv_item_fujinpf_new), kept as the row's tag.
 */
class ItemViewHolder {

	final NearbySeekFragment fragment;
	TextView playInfoText;
	ImageView itemImage;
	ImageView userImage;
	TextView userName;
	LinearLayout sexBackground;
	ImageView sexIcon;
	TextView ageText;
	TextView payText;
	TextView visitText;
	TextView signupText;
	LinearLayout playLayout;
	TextView storeNameText;
	TextView addressText;
	TextView distanceText;
	TextView actionTimeText;
	TextView sexNeedText;
	ImageView giftIcon;
	TextView giftText;
	ImageView[] friendImages = new ImageView[4];
	LinearLayout commentLayout;
	TextView commentNumText;

	ItemViewHolder(NearbySeekFragment fragment) {
		this.fragment = fragment;
	}
}
