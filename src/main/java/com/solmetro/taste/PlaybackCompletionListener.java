/*
 * When playback finishes, sets the voice label back to the clip length in seconds recorded when
 * playback began, reaching the label through the owning click listener's activity.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	private final int seconds;
	final PlayVoiceClickListener owner;
	
	PlaybackCompletionListener(final PlayVoiceClickListener val, int duration) {
		owner = val;
		seconds = duration;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.activity.playView.setText(seconds + "s");
	}
}
