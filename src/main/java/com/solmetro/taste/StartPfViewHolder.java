package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the views of one lv_item_mystartpf row so a recycled row skips lookups.
 */
class StartPfViewHolder {
	final StartPfListAdapter adapter;
	ImageView userImage;
	ImageView giftImage;
	ImageView sexTypeImage;
	ImageView friendImage;
	ImageView overdueImage;
	ImageView svipImage;
	LinearLayout sexBgLayout;
	TextView userNameView;
	TextView ageView;
	TextView payView;
	TextView peopleVisitView;
	TextView pleaseFoodNumView;
	TextView storeNameView;
	TextView addressView;
	TextView distanceView;
	TextView actionTimeView;
	TextView sexNeedView;
	TextView giftView;
	TextView unreadView;

	StartPfViewHolder(StartPfListAdapter startPfListAdapter) {
		adapter = startPfListAdapter;
	}
}
