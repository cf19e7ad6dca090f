package com.solmetro.taste;

import android.widget.TextView;

/**
 * Caches the name view of a contact row, so recycled rows skip findViewById.
 */
class SearchItemHolder {
	
	public TextView textView;
	
	final FindFriendDialog dialog;
	
	SearchItemHolder(FindFriendDialog dialog) {
		this.dialog = dialog;
	}
	
}
