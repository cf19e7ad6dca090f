/*
 * Runs on the thread whose looper it was created with, and reacts to messages posted by
 * RecordProgressRunnable. Message 0 ends recording. Message 1 refreshes the volume icon from the
 * shared amplitude. All state lives in static fields on StartPleaseFoodStrangerActivity, which the
 * recording loop also reads.
 */
package com.solmetro.taste;

import static com.solmetro.taste.StartPleaseFoodStrangerActivity.STATE_ONE;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.STATE_TWO;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.STATE_ZERO;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.amplitude;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.progressRatio;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.recordState;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class RecordProgressHandler extends Handler {

	final RecordProgressRunnable runner;
	
	RecordProgressHandler(RecordProgressRunnable runner) {
		super();
		this.runner = runner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The loop may post message 0 several times before it sees the new state. This guard
			// makes only the first one stop the recorder.
			if (recordState == STATE_ONE) {
				recordState = STATE_TWO;
				if (runner.activity.dialog.isShowing()) {
					runner.activity.dialog.dismiss();
				}
				try {
					runner.activity.orderInfo.stopRecording();
					amplitude = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Under one second of recording (progressRatio below 1) counts as too short. The
				// state drops back to STATE_ZERO and a toast is shown.
				if (progressRatio < 1) {
					runner.activity.showRecordTooShortToast();
					recordState = STATE_ZERO;
				}
			}
			break;
		case 1:
			runner.activity.updateVolumeIcon();
			break;
		}
	}
}
