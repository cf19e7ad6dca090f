/*
 * Counts down from 60 once per second while the activity's sendingFlag stays true, posting message
 * 2 with the seconds left in arg1. It then clears sendingFlag and posts message 3.
 */
package com.solmetro.taste;

import android.os.Message;

/**
 * 倒计时线程
 */
class CountdownThread extends Thread {
		
	final RegisterActivity activity;
	int secondsLeft = 60;
	
	CountdownThread(RegisterActivity activity){
		
		this.activity = activity;
	}
	
	public void run() {

		try {	
			// The sleep comes before the decrement, so the first message carries 59. Clearing
			// sendingFlag elsewhere stops the count at the next check. An interrupt skips both the
			// clearing and message 3.
			while (activity.sendingFlag && secondsLeft > 0) {
				
				Thread.sleep(1000);
				secondsLeft--;
				Message m2 = activity.handler.obtainMessage();
				m2.what = 2;
				m2.arg1 = secondsLeft;
				m2.sendToTarget();
			}
			activity.sendingFlag = false;
			
			Message m2 = activity.handler.obtainMessage();
			m2.what = 3;
			m2.sendToTarget();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
