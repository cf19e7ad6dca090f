/*
 * Caches the views of a right text row, view type 1, including the status label that is shown for
 * status 3.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class TextRightViewHolder {
    final ChatMessageAdapter adapter;
    TextView content;
    ImageView userHead;
    ProgressBar progressBar;
    TextView sendTime;
    TextView chatStatus;

    TextRightViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
