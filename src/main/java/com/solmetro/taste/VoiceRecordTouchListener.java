package com.solmetro.taste;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

/**
 * Press to record, release (or a cancelled gesture) to stop. Returning false leaves the events
 * to other listeners.
 */
class VoiceRecordTouchListener implements View.OnTouchListener {
	final DDPSetting_NewActivity activity;
	
	VoiceRecordTouchListener(DDPSetting_NewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.talkLayout.requestFocus();
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press while already recording is ignored.
			if (DDPSetting_NewActivity.TALK_STATE_NONE != DDPSetting_NewActivity.TALK_STATE_RECORDED) {
				activity.deleteVoiceFile();
				// The old file is deleted before a new recorder is made, named per user.
				activity.ddpHelper = new com.solmetro.classes.AudioRecorder("ddp_voic" + activity.app.getUserId());
				// The state is set before the worker starts so the timer loop's condition holds.
				DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_RECORDED;
				activity.showLoadingDialog();
				try {
					activity.ddpHelper.start();
				} catch (IOException e) {
					e.printStackTrace();
					DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_EMPTY;
					if (activity.loadingDialog.isShowing()) {
						activity.loadingDialog.dismiss();
					}
					break;
				}
				activity.startWorkerThread();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Stops only if still recording, since the timer may already have stopped it at the
			// limit.
			if (DDPSetting_NewActivity.TALK_STATE_NONE == DDPSetting_NewActivity.TALK_STATE_RECORDED) {
				DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_STOPPING;
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				try {
					activity.ddpHelper.stop();
					DDPSetting_NewActivity.soundLevel = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Recordings shorter than MIN_TALK_SECONDS are discarded and the state becomes
				// EMPTY.
				if (DDPSetting_NewActivity.volumeScale < DDPSetting_NewActivity.MIN_TALK_SECONDS) {
					activity.showShortToast();
					DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_EMPTY;
					break;
				}
				activity.deleteTalkLayout.setVisibility(View.VISIBLE);
				try {
					activity.mediaPlayer = new MediaPlayer();
					activity.mediaPlayer.setDataSource(activity.voicePath);
					activity.mediaPlayer.prepare();
					activity.talkTimeText.setVisibility(View.VISIBLE);
					
					// Duration is shown in whole seconds: a 3.8 s file shows "3s".
					activity.talkSeconds = activity.mediaPlayer.getDuration()/1000;
					activity.talkTimeText.setText(activity.talkSeconds + "s");
					activity.talkLayout.setBackgroundResource(R.drawable.roundbackground1);
					activity.talkText.setTextColor(Color.parseColor("#ffffff"));
					activity.talkState = 1;
					activity.talkText.setText("点击播放");
					
					activity.updateTalkListener();
					activity.talkView.setImageResource(R.drawable.ddp_talk1);
					// hasVoice becomes true only after the player prepared the file; a failure
					// leaves it unchanged.
					activity.hasVoice = true;
					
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
			break;
		}
		return false;
	}

}
