/*
 * Resets the voice button when playback ends. If the activity still marks itself as playing, the
 * flag is cleared and the label returns to the clip length given at construction, in seconds.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
  final DDPInfoActivity activity;
  private final int duration;

  PlaybackCompletionListener2(DDPInfoActivity activity, int duration) {
    this.activity = activity;
    this.duration = duration;
  }

  public void onCompletion(MediaPlayer player) {
    if(this.activity.isPlaying) {
      this.activity.isPlaying = false;
      StringBuilder text = (new StringBuilder()).append(this.duration).append("s");
      this.activity.playTextView.setText(text.toString());
    }

  }
}
