/*
 * Holds the name and status views of one friend row, so recycled rows skip findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

/**
 * 好友列表适配类视图holder
 */
class FriendViewHolder {
	final FaqiyuefanActivity activity;
	TextView nameView;
	TextView statusView;
	
	FriendViewHolder(FaqiyuefanActivity faqiyuefanActivity) {
		activity = faqiyuefanActivity;
	}

}
