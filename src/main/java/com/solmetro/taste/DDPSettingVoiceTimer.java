package com.solmetro.taste;

import android.os.Handler;

/**
 * Counts recording time on a worker thread. Its handler is created when this object is
 * constructed, so it binds to the constructing thread's looper.
 */
class DDPSettingVoiceTimer implements Runnable {
	final DDPSetting_NewActivity activity;
	Handler handler;
	
	DDPSettingVoiceTimer(DDPSetting_NewActivity activity) {
		this.activity = activity;
		handler = new DDPSettingVoiceTimerHandler(this);
	}
	
	@Override
	public void run() {
		DDPSetting_NewActivity.volumeScale = 0;
		while (DDPSetting_NewActivity.TALK_STATE_NONE == DDPSetting_NewActivity.TALK_STATE_RECORDED) {
			// A MAX_TALK_SECONDS of 0 means no limit.
			if (DDPSetting_NewActivity.volumeScale >= DDPSetting_NewActivity.MAX_TALK_SECONDS && DDPSetting_NewActivity.MAX_TALK_SECONDS != 0) {
				handler.sendEmptyMessage(0);
				continue;
			}
			try {
				Thread.sleep(200);
				// Each 200 ms sleep adds 0.2, so volumeScale approximates elapsed seconds: 25
				// ticks give about 5.0.
				DDPSetting_NewActivity.volumeScale += 0.2;
				if (DDPSetting_NewActivity.TALK_STATE_NONE == DDPSetting_NewActivity.TALK_STATE_RECORDED) {
					DDPSetting_NewActivity.soundLevel = activity.ddpHelper.getAmplitude();
					handler.sendEmptyMessage(1);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
