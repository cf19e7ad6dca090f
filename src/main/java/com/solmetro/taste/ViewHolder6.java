/*
 * Caches one comment row's child views so MessageListAdapter can refill recycled rows without
 * searching the layout again.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder6 {
    TextView contentView;
    TextView nameView;
    final MessageListAdapter adapter;
    TextView timeView;
    TextView titleView;
    TextView timeAgoView;
    ImageView avatarView;

    ViewHolder6(MessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
