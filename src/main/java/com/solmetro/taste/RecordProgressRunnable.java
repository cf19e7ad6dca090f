/*
 * Background loop that times a voice recording while recordState is STATE_ONE. Every 200 ms it
 * adds 0.2 to progressRatio, samples the recorder amplitude and posts message 1. Once the limit is
 * reached it posts message 0 so the handler can stop recording.
 */
package com.solmetro.taste;

import static com.solmetro.taste.StartPleaseFoodStrangerActivity.STATE_ONE;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.amplitude;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.maxRecordSeconds;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.progressRatio;
import static com.solmetro.taste.StartPleaseFoodStrangerActivity.recordState;

import android.os.Handler;

class RecordProgressRunnable implements Runnable {

	final StartPleaseFoodStrangerActivity activity;

	Handler handler;
	
	RecordProgressRunnable(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
		// A Handler made with no arguments binds to the constructing thread's Looper, so this
		// object must be created on a thread that has one, normally the UI thread.
		handler = new RecordProgressHandler(this);
	}
	
	@Override
	public void run() {
		progressRatio = 0;
		while (recordState == STATE_ONE) {
			// A maxRecordSeconds of 0 means no limit. Otherwise the loop keeps posting 0 until the
			// handler moves the state off STATE_ONE, which ends the loop.
			if (progressRatio >= maxRecordSeconds && maxRecordSeconds != 0) {
				handler.sendEmptyMessage(0);
			} else {
				try {
					Thread.sleep(200);
					// Adding 0.2 every 200 ms makes progressRatio count elapsed seconds, about 1
					// after five ticks.
					progressRatio += 0.2;
					if (recordState == STATE_ONE) {
						amplitude = activity.orderInfo.getAmplitude();
						handler.sendEmptyMessage(1);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
