/*
 * Background loop that runs while typeDefault is typeTwo. Every 200 ms it adds 0.2 to volumeLevel,
 * copies helper's amplitude into soundAmplitude and asks the handler to redraw. When volumeLevel
 * reaches a nonzero maxVoiceLength, it sends message 0 so the handler stops the recording. The
 * loop ends once the handler or VoiceTouchListener2 moves the state off typeTwo.
 */
package com.solmetro.taste;

import android.os.Handler;

class RecordTimerTask implements Runnable {
	final DuiDuiPengSettingActivity activity;
	
	Handler handler;
	
	RecordTimerTask(final DuiDuiPengSettingActivity activity) {
		this.activity = activity;
		// A Handler built with no arguments binds to the looper of the constructing thread, so the
		// task must be created on a thread that has one.
		handler = new RecordTimerHandler(this);
	}
	@Override
	public void run() {
		DuiDuiPengSettingActivity.volumeLevel = 0;
		// 录音期间计时并刷新音量
		while (DuiDuiPengSettingActivity.typeDefault == DuiDuiPengSettingActivity.typeTwo) {
			// A maxVoiceLength of 0 turns the limit off. A limit of 10 trips after about fifty
			// ticks.
			if (DuiDuiPengSettingActivity.volumeLevel >= DuiDuiPengSettingActivity.maxVoiceLength
					&& DuiDuiPengSettingActivity.maxVoiceLength != 0) {
				handler.sendEmptyMessage(0);
				continue;
			}
			try {
				Thread.sleep(200);
				DuiDuiPengSettingActivity.volumeLevel += 0.2;
				// The state is checked again after the sleep, so no amplitude is read and no
				// redraw is queued once the recording has been stopped.
				if (DuiDuiPengSettingActivity.typeDefault == DuiDuiPengSettingActivity.typeTwo) {
					DuiDuiPengSettingActivity.soundAmplitude = activity.helper.getAmplitude();
					handler.sendEmptyMessage(1);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
