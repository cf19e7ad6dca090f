/*
 * Caches the views of one right audio chat row, view type 3, including its status label, so
 * ChatMessageAdapter can rebind recycled rows directly.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class AudioRightViewHolder {
    final ChatMessageAdapter adapter;
    TextView content;
    boolean playing;
    ImageView userHead;
    LinearLayout container;
    ProgressBar progressBar;
    TextView sendTime;
    TextView chatStatus;

    AudioRightViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
        this.playing = false;
    }
}
