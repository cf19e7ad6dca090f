/*
 * Drives press-and-hold voice recording through the static recordState. A press starts an
 * AudioRecorder and shows its dialog, and a release or cancel stops it. A recording below the
 * activity's threshold is rejected with a toast. A recording that is long enough is loaded into a
 * MediaPlayer, which shows its length in seconds and marks the activity as having a voice clip.
 * Touches are ignored while playback runs.
 */
package com.solmetro.taste;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.solmetro.classes.AudioRecorder;

import java.io.IOException;

class RecordTouchListener implements View.OnTouchListener {
	
	final StartPleaseFoodStrangerActivity activity;

	RecordTouchListener(StartPleaseFoodStrangerActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.playLayout.requestFocus();
		// While a clip is playing, touches are not handled at all, so a new recording cannot start
		// over it.
		if (activity.playing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// STATE_ONE means a recording is in progress, so a repeated down event does not create
			// a second recorder.
			if (StartPleaseFoodStrangerActivity.recordState != StartPleaseFoodStrangerActivity.STATE_ONE) {
				activity.deleteVoiceFile();
				activity.orderInfo = new AudioRecorder(
						"starrPF_voic" + activity.tasteApp.getUserId());

				// The state is set before start(); if start() throws, it is reset and the
				// dialog closed, so the matching ACTION_UP does not stop the recorder.
				StartPleaseFoodStrangerActivity.recordState = StartPleaseFoodStrangerActivity.STATE_ONE;
				activity.showRecordDialog();
				try {
					activity.orderInfo.start();
				} catch (IOException e) {
					e.printStackTrace();
					StartPleaseFoodStrangerActivity.recordState = StartPleaseFoodStrangerActivity.STATE_ZERO;
					if (activity.dialog.isShowing()) {
						activity.dialog.dismiss();
					}
					break;
				}
				// The voice thread starts only after start() succeeded, because a failure breaks
				// out before this line.
				activity.startVoiceThread();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up and cancel act only on a recording that actually started. STATE_TWO marks it as
			// finished.
			if (StartPleaseFoodStrangerActivity.recordState == StartPleaseFoodStrangerActivity.STATE_ONE) {
				StartPleaseFoodStrangerActivity.recordState = StartPleaseFoodStrangerActivity.STATE_TWO;
				if (activity.dialog.isShowing()) {
					activity.dialog.dismiss();
				}
				try {
					activity.orderInfo.stop();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The shared amplitude is reset after the recorder stops.
				StartPleaseFoodStrangerActivity.amplitude = 0.0d;
				// If progressRatio is below the threshold, the clip is rejected and the state
				// returns to STATE_ZERO, so the next press records again.
				if (StartPleaseFoodStrangerActivity.progressRatio < StartPleaseFoodStrangerActivity.defaultFriendMode) {
					activity.showRecordTooShortToast();
					StartPleaseFoodStrangerActivity.recordState = StartPleaseFoodStrangerActivity.STATE_ZERO;
				} else {
					try {
						activity.mediaPlayer = new MediaPlayer();
						activity.mediaPlayer
								.setDataSource(activity.voicePath);
						activity.mediaPlayer.prepare();
						activity.playText.setVisibility(View.VISIBLE);
						// Duration is in milliseconds and the int cast truncates, so 2500 ms is
						// shown as "2s".
						int length = (int) (activity.mediaPlayer
								.getDuration() / 1000.0);
						activity.playText.setText(length + "s");
						// hasVoice is set and playback listeners are bound only if prepare()
						// succeeded. Any exception above skips both.
						activity.hasVoice = true;
						activity.bindVoiceListener();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		default:
			break;
		}	
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
