/*
 * Runs when a clip started by AudioPlayClickListener plays to the end: it clears that message's
 * selected flag and refreshes the list so the row shows its length again.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

import com.solmetro.classes.ListItem;

class PlaybackCompletionListener4 implements MediaPlayer.OnCompletionListener {
    final AudioPlayClickListener clickListener;
    private final ListItem message;

    PlaybackCompletionListener4(AudioPlayClickListener clickListener,
                                ListItem message) {
        this.clickListener = clickListener;
        this.message = message;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Skips the refresh if a tap has already cleared the flag.
        if (message.selected) {
            message.selected = false;
            clickListener.adapter.notifyDataSetChanged();
        }
    }
}
