/*
 * Clears app.isThreadRunning after a three-second sleep; the flag is cleared whether the sleep
 * completes or is interrupted.
 */
package com.solmetro.taste;

class SplashDelayThread extends Thread {
	
	@Override
	public void run() {
		try {
			Thread.sleep(3000);
			app.isThreadRunning = false;
		} catch (InterruptedException e) {
			e.printStackTrace();
			app.isThreadRunning = false;
		}
	}
	
	final GoodTasteApplication app;
	
	SplashDelayThread(GoodTasteApplication app) {
		this.app = app;
	}

}
