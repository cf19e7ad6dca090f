/*
 * Caches the three views of a chat row, so ChatAdapter looks them up once per inflated row instead
 * of on every bind.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

 class ChatViewHolder {
	final ChatAdapter owner;
	
	TextView text;
	ImageView picture;
	LinearLayout contentLayout;
	ChatViewHolder(final ChatAdapter owner) {
		this.owner = owner;
	}

}
