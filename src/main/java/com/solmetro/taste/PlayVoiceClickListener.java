/*
 * Toggles playback of the listing's voice message, whose source is pfData.getAuthor(), and uses
 * the playView label as its state. Any label other than "正在播放" starts playback, and that label
 * stops it. Afterwards the label shows the length in whole seconds, both on stop and, through
 * PlaybackCompletionListener, when playback ends.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * 在"饭局详情"界面的 语音留言 区域中，对"语音留言控件"添加的点击事件监听器类
 * */
class PlayVoiceClickListener implements View.OnClickListener {
	private int duration = 0;
	final PfInfoActivity activity;
	
	PlayVoiceClickListener(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	public void onClick(View v) {
		if (!"正在播放".equals(activity.playView.getText().toString())) {
			try {
				if (activity.mediaPlayer != null) {
					// Any earlier player is released before a new one is made, so the activity
					// holds at most one player.
					activity.mediaPlayer.release();
				}
				activity.mediaPlayer = new MediaPlayer();
				activity.mediaPlayer.setDataSource(activity.pfData.getAuthor());
				// prepare() blocks this click handler until the source is ready.
				activity.mediaPlayer.prepare();
				// getDuration is in milliseconds and the result is truncated, so 4700 ms shows as
				// 4s.
				duration = (int)(activity.mediaPlayer.getDuration() / 1000.0);
				activity.mediaPlayer.start();
				activity.playView.setText("正在播放");
				activity.mediaPlayer.setOnCompletionListener(
						new PlaybackCompletionListener(this, duration));
			} catch (IllegalArgumentException e) {
				// On any of these failures the label keeps its old text, so the next click tries
				// again.
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if ("正在播放".equals(activity.playView.getText().toString())) {
			if (null != activity.mediaPlayer) {
				if (activity.mediaPlayer.isPlaying()) {
					activity.mediaPlayer.stop();
				}
				
				// The label only returns to the stored length when a player exists.
				activity.playView.setText(duration + "s");
			}
		}
	}
}
