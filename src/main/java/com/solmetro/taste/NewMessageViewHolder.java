package com.solmetro.taste;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached view references for the appointment list adapter rows.
 */
class NewMessageViewHolder {
	TextView titleView;
	TextView contentView;
	TextView typeView;
	TextView countView;
	TextView timeView;
	TextView replyView;
	LinearLayout containerLayout;

	/**
	 * Set once at construction; the view fields are left for the caller to fill.
	 */
	final AppointmentAdapter adapter;

	NewMessageViewHolder(AppointmentAdapter adapter) {
		this.adapter = adapter;
	}
}
