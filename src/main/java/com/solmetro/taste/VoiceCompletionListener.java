/*
 * Called when voice playback ends; it resets the play label to the clip length in whole seconds,
 * e.g. a duration of 7 shows 7s.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    private final int duration;
    final VoicePlayClickListener clickListener;

    VoiceCompletionListener(VoicePlayClickListener voicePlayClickListener, int i) {
        this.clickListener = voicePlayClickListener;
        this.duration = i;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.clickListener.activity.playText.setText(new StringBuilder(String.valueOf(this.duration)).append("s").toString());
    }
}
