/*
 * Runs UI work requested by RecordTimerTask on the thread that created the handler. Message 1
 * redraws the recording animation, and message 0 ends a recording that has reached its length
 * limit. The shared static state moves from typeTwo to typeThree on stop, or to typeZero when the
 * clip is too short.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class RecordTimerHandler extends Handler {

	final RecordTimerTask owner;
	
	RecordTimerHandler(final RecordTimerTask owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// 录制完毕
			if (DuiDuiPengSettingActivity.typeDefault == DuiDuiPengSettingActivity.typeTwo) {
				// Extra 0 messages that arrive after the touch listener or an earlier message has
				// already moved the state off typeTwo are skipped, so stop runs once.
				DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeThree;

				// 关闭动画
				if (owner.activity.photoDialog.isShowing()) {
					owner.activity.photoDialog.dismiss();
				}
				// 停止录音

				try {
					owner.activity.helper.stop();
					DuiDuiPengSettingActivity.soundAmplitude = 0;
				} catch (IOException e) {
					e.printStackTrace();
				}

				// 不能太短
				if (DuiDuiPengSettingActivity.volumeLevel < 1) {
					// 提示录音太短
					owner.activity.showShortVoiceToast();
					// volumeLevel grows by 0.2 per 200 ms tick, so a value below 1 means fewer
					// than five ticks. Such a clip is discarded by dropping to typeZero instead of
					// staying at typeThree.
					DuiDuiPengSettingActivity.typeDefault = DuiDuiPengSettingActivity.typeZero;
					return;
				}
			}

			break;
		case 1:
			// 更新UI
			owner.activity.updateRecordAnimation();
			break;
		}
	}

}
