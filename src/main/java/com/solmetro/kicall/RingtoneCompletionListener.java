package com.solmetro.kicall;

import android.media.MediaPlayer;

/**
 * 回铃音播完后重新播放，直到呼叫界面停止播放。
 */
class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
	final OutgoingCallActivity activity;

	RingtoneCompletionListener(OutgoingCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (!activity.playbackStopped) {
			mp.start();
		}
	}
}
