/*
 * Caches the picture, avatar, progress, time and status views of a right photo row, view type 5,
 * for ChatMessageAdapter.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class PhotoRightViewHolder {
    final ChatMessageAdapter adapter;
    ImageView photoContent;
    ImageView userHead;
    ProgressBar progressBar;
    TextView sendTime;
    TextView chatStatus;

    PhotoRightViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
