/*
 * Caches one popup row's label, icon and badge views, so a recycled row skips findViewById.
 */
package com.solmetro.classes;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView label;
	ImageView icon;
	TextView badge;
	final PopupListAdapter adapter;
	
	ViewHolder(PopupListAdapter adapter) {
		this.adapter = adapter;
	}
}
