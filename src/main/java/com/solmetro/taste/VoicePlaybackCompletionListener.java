package com.solmetro.taste;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final DDPSetting_NewActivity activity;
	
	VoicePlaybackCompletionListener(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// State 2 means playing. Only then does playback end reset the state to 1 and restore the
		// label.
		if (activity.talkState == 2) {
			activity.talkState = 1;
			activity.talkText.setText("点击播放");
		}
	}

}
