/*
 * Tracks elapsed recording time on a worker thread. It resets the shared static volume counter,
 * then every 200 ms adds 0.2 to it, reads the session amplitude and posts message 1 to a
 * RecordingHandler. Once the counter reaches a nonzero maxRecordSeconds it posts message 0
 * instead. The loop runs only while modeSend equals modeMedia, so changing modeSend elsewhere ends
 * it.
 */
package com.solmetro.taste;

import android.os.Handler;

	class CaptchaProgressRunnable implements Runnable {
		final CaicaiwoshishuiActivity activity;
		Handler handler;
		
		CaptchaProgressRunnable(CaicaiwoshishuiActivity activity){
			this.activity = activity;
			handler = new RecordingHandler(this);
		}

		@Override
		public void run() {
			CaicaiwoshishuiActivity.volume = 0;
			while (CaicaiwoshishuiActivity.modeSend == CaicaiwoshishuiActivity.modeMedia) {
				if(CaicaiwoshishuiActivity.volume >= CaicaiwoshishuiActivity.maxRecordSeconds&&CaicaiwoshishuiActivity.maxRecordSeconds!=0)
					handler.sendEmptyMessage(0);
				else {
					try {
						//每200毫秒累计时长并刷新音量
						Thread.sleep(200);
						CaicaiwoshishuiActivity.volume = (float) (CaicaiwoshishuiActivity.volume + 0.2);
						// The mode is checked again after the sleep, so no amplitude update is
						// posted if the mode changed during the wait.
						if(CaicaiwoshishuiActivity.modeSend == CaicaiwoshishuiActivity.modeMedia){
							CaicaiwoshishuiActivity.amplitude = activity.chatSession.getAmplitude();
							handler.sendEmptyMessage(1);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
