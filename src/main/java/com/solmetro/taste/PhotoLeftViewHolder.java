/*
 * Caches the picture, avatar, progress and time views of a left photo row, view type 4, for reuse
 * by ChatMessageAdapter.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class PhotoLeftViewHolder {
    final ChatMessageAdapter adapter;
    ImageView photoContent;
    ImageView userHead;
    ProgressBar progressBar;
    TextView sendTime;

    PhotoLeftViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
