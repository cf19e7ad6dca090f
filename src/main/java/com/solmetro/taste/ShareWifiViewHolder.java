package com.solmetro.taste;

import android.widget.TextView;

/**
 * Cached view references for shared wifi list rows.
 */
class ShareWifiViewHolder {
	TextView nameView;
	TextView monthView;
	TextView allView;
	TextView reportedView;

	/**
	 * Set once; ShareWifiAdapter.getView fills the view fields.
	 */
	final ShareWifiAdapter adapter;

	ShareWifiViewHolder(ShareWifiAdapter shareWifiAdapter) {
		this.adapter = shareWifiAdapter;
	}
}
