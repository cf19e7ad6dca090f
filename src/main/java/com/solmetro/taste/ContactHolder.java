/*
 * Caches the four TextViews of one contact row, so ContactAdapter2 skips findViewById on recycled
 * rows.
 */
package com.solmetro.taste;

import android.widget.TextView;

/**
 * 用contact填充的view holder类
 */
class ContactHolder {
	TextView nameText;
	TextView leftNumberText;
	TextView centerNumberText;
	TextView rightNumberText;
	final ContactAdapter2 adapter;
	
	ContactHolder(ContactAdapter2 adapter){
		this.adapter = adapter;
	}
}
