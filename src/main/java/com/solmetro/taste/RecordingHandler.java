/*
 * Handles recording messages on the handler's thread: what 0 ends a media-mode recording, and what
 * 1 refreshes the volume image.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class RecordingHandler extends Handler {

	final CaptchaProgressRunnable host;
	
	RecordingHandler(CaptchaProgressRunnable host){
		this.host = host;
	}
	
	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // Runs only while the static mode is modeMedia; after the switch to modeFriend, a
            // repeated 0 message does nothing.
            if (CaicaiwoshishuiActivity.modeSend == CaicaiwoshishuiActivity.modeMedia) {
                CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeFriend;
                if (host.activity.recordDialog.isShowing()) {
                    host.activity.recordDialog.dismiss();
                }
                try {
					host.activity.chatSession.stopRecording();
				} catch (IOException e) {
					e.printStackTrace();
				}
                // A stop failure is only printed, so this reset and the steps below still run.
                CaicaiwoshishuiActivity.amplitude = 0;
                // 小于1时提示录音时间过短
                if (CaicaiwoshishuiActivity.volume < 1) {
                	// The button label resets either way; only a short recording also moves the
                	// mode to modeNone instead of leaving it at modeFriend.
                	host.activity.showShortRecordToast();
                	host.activity.voiceButton.setText("录音");
                	CaicaiwoshishuiActivity.modeSend = CaicaiwoshishuiActivity.modeNone;
                } else {
                	host.activity.voiceButton.setText("录音");
                }
            }
            break;
        case 1:
        	host.activity.updateVolumeImage();
            break;
        }
    }
	
}
