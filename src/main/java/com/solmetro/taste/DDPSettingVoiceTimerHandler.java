package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * Message 0 means the time limit was reached and recording stops. Message 1 redraws the level
 * animation.
 */
class DDPSettingVoiceTimerHandler extends Handler {
	final DDPSettingVoiceTimer timer;
	
	DDPSettingVoiceTimerHandler(DDPSettingVoiceTimer timer) {
		this.timer = timer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0:
			// The state check keeps a stop already done by lifting the finger from running twice.
			if (DDPSetting_NewActivity.TALK_STATE_NONE == DDPSetting_NewActivity.TALK_STATE_RECORDED) {
				DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_STOPPING;
				if (timer.activity.loadingDialog.isShowing()) {
					timer.activity.loadingDialog.dismiss();
				}
				try {
					timer.activity.ddpHelper.stop();
					DDPSetting_NewActivity.soundLevel = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// Recordings under 1 second are discarded and the state becomes EMPTY.
				if (DDPSetting_NewActivity.volumeScale < 1) {
					timer.activity.showShortToast();
					DDPSetting_NewActivity.TALK_STATE_NONE = DDPSetting_NewActivity.TALK_STATE_EMPTY;
				}
			}
			break;
		case 1:
			timer.activity.updateRecordAnim();
			break;
		}
			
	}
}
