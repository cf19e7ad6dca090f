package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Cached view references for push message list rows.
 */
class PushMessageViewHolder {
	TextView typeView;
	TextView contentView;
	TextView dateView;
	CheckBox checkBox;

	/**
	 * Set once; PushMessageAdapter.getView fills the view fields.
	 */
	final PushMessageAdapter adapter;

	PushMessageViewHolder(PushMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
