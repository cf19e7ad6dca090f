/*
 * Caches the text, avatar, progress and time views of a left text row, view type 0, for
 * ChatMessageAdapter.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class TextLeftViewHolder {
    final ChatMessageAdapter adapter;
    TextView content;
    ImageView userHead;
    ProgressBar progressBar;
    TextView sendTime;

    TextLeftViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
