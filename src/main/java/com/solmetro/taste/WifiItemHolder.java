/*
 * Caches the sub-views of one Wi-Fi list row, so WifiListAdapter finds them once per inflated row
 * and reuses them through the row's tag.
 */
package com.solmetro.taste;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WifiItemHolder {
	TextView ssidView;
	TextView shareView;
	ImageView signalView;
	LinearLayout passwordLayout;
	TextView okView;
	EditText passwordInput;
	LinearLayout displayLayout;

	final WifiListAdapter adapter;

	WifiItemHolder(final WifiListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
