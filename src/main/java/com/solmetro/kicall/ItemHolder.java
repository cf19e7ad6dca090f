/*
 * Caches one dial-list row's image and title views so DialAdapter can rebind the row without
 * looking them up again.
 */
package com.solmetro.kicall;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	final DialAdapter adapter;
	ImageView image;
	TextView title;

	ItemHolder(DialAdapter adapter) {
		this.adapter = adapter;
	}
}
