/*
 * Caches the six views of one recent-contact row (avatar, name, preview, time label, time and
 * unread badge) together with the adapter that created it.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class RecentContactsViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView contentView;
	TextView distanceView;
	TextView timeView;
	TextView unreadView;
	
	final RecentContactsAdapter adapter;
	
	RecentContactsViewHolder(RecentContactsAdapter adapter) {
		this.adapter = adapter;
	}
}
