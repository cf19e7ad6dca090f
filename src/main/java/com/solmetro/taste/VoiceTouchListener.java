/*
 * Records a voice clip while the button is held and turns a long enough clip into the kind-1
 * message in the activity's list. State is shared through static fields on
 * CaicaiwoshishuiActivity: modeSend tells whether a recording is running, and volume is compared
 * with modeSelect when the press ends. The activity supplies the recorder path, the record dialog
 * and the record thread.
 */
package com.solmetro.taste;

import android.view.MotionEvent;
import android.view.View;

import com.solmetro.classes.Attribute;
import com.solmetro.classes.AudioRecorder;

import java.io.IOException;

/**
 * Press-to-talk. ACTION_DOWN starts recording, and ACTION_UP or ACTION_CANCEL stops it and either
 * keeps or drops the clip.
 */
class VoiceTouchListener implements View.OnTouchListener {

	final CaicaiwoshishuiActivity activity;
	
	VoiceTouchListener(CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A DOWN that arrives while modeSend already equals modeMedia is ignored, so only one
			// recorder runs at a time.
			if (CaicaiwoshishuiActivity.modeSend == CaicaiwoshishuiActivity.modeMedia) {
				break;
			}
			// The old file is deleted before a new recorder is made on the same path.
			this.activity.deleteVoiceFile();
			this.activity.chatSession = new AudioRecorder(this.activity.getVoiceFilePath());
			CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeMedia;
			this.activity.showRecordDialog();
			try {
				this.activity.chatSession.start();
			} catch (IOException e) {
				e.printStackTrace();
				// If start fails, modeSend returns to modeNone and the dialog closes, so the next
				// press can try again; the record thread is not started.
				CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeNone;
				if (this.activity.recordDialog.isShowing()) {
					this.activity.recordDialog.dismiss();
				}
				break;
			}
			this.activity.startRecordThread();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only an UP or CANCEL that ends an active recording is handled here. The focus clear
			// below runs on every UP or CANCEL.
			if (CaicaiwoshishuiActivity.modeSend == CaicaiwoshishuiActivity.modeMedia) {
				// modeSend leaves modeMedia first, so a repeated UP or CANCEL does not stop the
				// recorder a second time.
				CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeFriend;
				if (this.activity.recordDialog.isShowing()) {
					this.activity.recordDialog.dismiss();
				}
				try {
					this.activity.chatSession.stop();
					CaicaiwoshishuiActivity.amplitude = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A volume below modeSelect counts as too short: a toast is shown, no message is
				// added, and modeSend ends at modeNone instead of modeFriend.
				if (CaicaiwoshishuiActivity.volume < CaicaiwoshishuiActivity.modeSelect) {
					this.activity.showShortRecordToast();
					this.activity.voiceButton.setText("语音");
					CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeNone;
				} else {
					this.activity.voiceButton.setText("语音");
					// the last voice message (kind 1) in the list is reused
					Attribute pendingVoice = null;
					for (int i = 0; i < this.activity.messages.size(); i++) {
						Attribute message = (Attribute)this.activity.messages.get(i);
						if (message.getKind() == 1) {
							pendingVoice = message;
						}
					}
					// Appending only when no match was found keeps at most one kind-1 entry from
					// this path; a found entry just gets the new file path.
					if (pendingVoice==null) {
						pendingVoice = new Attribute();
						this.activity.messages.add(pendingVoice);
						this.activity.adapter.notifyDataSetChanged();
					}
					pendingVoice.setKind(1);
					pendingVoice.setName(this.activity.getVoiceFilePath());
					CaicaiwoshishuiActivity.sortMessages(this.activity.messages);
					this.activity.adapter.notifyDataSetChanged();
				}
			}
			this.activity.picButton.getRootView().clearFocus();
			break;
		}
		// Returns true for every event so the view keeps receiving the rest of the gesture after
		// DOWN.
		return true;
	}
	
}
