/*
 * Caches the views of one left audio chat row, view type 2, so ChatMessageAdapter can rebind a
 * recycled row without looking the views up again.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class AudioLeftViewHolder {
    final ChatMessageAdapter adapter;
    TextView content;
    boolean playing;
    ImageView userHead;
    LinearLayout container;
    ProgressBar progressBar;
    TextView sendTime;

    AudioLeftViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
        this.playing = false;
    }
}
