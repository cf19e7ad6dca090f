/*
 * When the media player finishes, clears the activity's playing flag and redraws the chat list so
 * voice rows switch back to the tap-to-play label. Nothing is redrawn if the flag was already
 * clear.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;

class PlaybackCompletionListener3 implements MediaPlayer.OnCompletionListener {
	
	final DuiDuiPengSettingActivity activity;
	
	PlaybackCompletionListener3(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (activity.playing) {
			activity.playing = false;
			activity.messageAdapter.notifyDataSetChanged();
		}
	}

}
