/*
 * Handles press-and-hold voice recording for the settings chat. A press that does not interrupt a
 * recording deletes the old voice file, creates an AudioRecorder named after the user id, sets
 * typeTwo, shows the recording dialog, and starts the recorder and then startRecording. If the
 * recorder fails to start, the state rolls back to typeZero and the dialog closes. Release or
 * cancel stops the recorder, and a long enough clip replaces the chat list's voice message with
 * one holding getVoiceFilePath. The static length and state fields are shared with RecordTimerTask
 * and RecordTimerHandler.
 */
package com.solmetro.taste;

import android.view.MotionEvent;
import android.view.View;

import com.solmetro.classes.AudioRecorder;

import java.io.IOException;
import java.util.List;

/**
 * Hold to record: a press starts recording, and a release or a cancelled gesture stops it and
 * keeps the clip if it is at least typeOne seconds long.
 */
class VoiceTouchListener2 implements View.OnTouchListener {
	
	final DuiDuiPengSettingActivity activity;
	
	VoiceTouchListener2(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A second press during a recording does nothing, so a recorder in use is never
			// replaced.
			if (DuiDuiPengSettingActivity.typeDefault != DuiDuiPengSettingActivity.typeTwo) {
				// 删除原有的语音
				activity.deleteVoiceFile();
				// 以用户id命名录音文件
				activity.helper = new AudioRecorder("ddp_voic"
						+ activity.app.getUserId());
				DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeTwo;
				// 显示对话框
				activity.showPhotoDialog();
				try {
					activity.helper.start();
				} catch (IOException e) {
					e.printStackTrace();
					DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeZero;
					if (activity.photoDialog.isShowing()) {
						activity.photoDialog.dismiss();
					}
					break;
				}
				activity.startRecording();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a running recording is stopped. If RecordTimerHandler already stopped it at the
			// length limit, the state is typeThree and the release does nothing, which also means
			// no voice message is added.
			if (DuiDuiPengSettingActivity.typeDefault == DuiDuiPengSettingActivity.typeTwo) {
				DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeThree;
				if (activity.photoDialog.isShowing()) {
					activity.photoDialog.dismiss();
				}
				try {
					activity.helper.stop();
					DuiDuiPengSettingActivity.soundAmplitude = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}
				// 不能太短
				if (DuiDuiPengSettingActivity.volumeLevel < DuiDuiPengSettingActivity.typeOne) {
					activity.showShortVoiceToast();
					DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeZero;
					// A clip that is too short is left out of the message list.
					return true;
				}
				// The last type 2 message is found and removed, so a new recording replaces the
				// previous voice row instead of adding another.
				ChatMessage message = null;
				for (ChatMessage i : (List<ChatMessage>) activity.messages) {
					if (i.type == 2) {
						message = i;
					}
				}
				activity.messages.remove(message);
				ChatMessage message1 = new ChatMessage(activity);
				message1.type = 2;
				message1.content = activity.getVoiceFilePath();
				activity.messages.add(message1);
				activity.messageAdapter.notifyDataSetChanged();
			}
			break;
		}
		// Returning true for every action, ACTION_DOWN included, keeps this view receiving the
		// rest of the gesture, including the up or cancel that stops the recording.
		return true;
	}

}
