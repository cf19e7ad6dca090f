/*
 * Called when voice playback finishes: if a recorded voice exists and is marked as playing, it
 * clears the playing flag and shows the clip length, for example "12s" when seconds is 12.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

class CountdownCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private final int seconds;
	
	final StartPleaseFoodStrangerActivity activity;
	
	CountdownCompletionListener(StartPleaseFoodStrangerActivity activity, int seconds) {
		this.activity = activity;
		this.seconds = seconds;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (activity.hasVoice && activity.playing) {
			activity.playing = false;
			activity.playText.setText(seconds + "s");
		}
	}

}
