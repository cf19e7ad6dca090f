package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache, filled once when the row is inflated and reused through the view tag.
 */
class ViewHolder6 {
    TextView contentView;
    TextView nameView;
    final MessageListAdapter MessageListAdapter;
    TextView timeView;
    TextView titleView;
    TextView timeAgoView;
    ImageView avatarView;

    ViewHolder6(MessageListAdapter adapter) {
        this.MessageListAdapter = adapter;
    }
}
