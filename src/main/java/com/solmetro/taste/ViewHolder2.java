/*
 * Holds the three text views of one phone-book row so that recycled rows skip findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

/**
 * 视图处理器
 */
class ViewHolder2 {

	final ContactListAdapter	adapter;
	TextView					catalogView;
	TextView					titleView;
	TextView					vipView;

	ViewHolder2(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

}
