/*
 * Makes sure the guide starts after a short delay even if LoginTask has not finished.
 */
package com.solmetro.taste.launch;

import com.tm.guide.GuideLauncher;

class WaitThread extends Thread {
	final AppStarter starter;
	WaitThread(AppStarter starter) {
		this.starter = starter;
	}

	@Override
	public void run() {
		// Counts elapsedSeconds up to 2 with one-second sleeps; a later thread finds it already at
		// 2 and skips the wait.
		while (starter.elapsedSeconds < 2) {
			try {
				starter.elapsedSeconds += 1;
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		try {
			if (!starter.guideStarted) {
		        starter.guideStarted = true;
		        GuideLauncher.start(starter.activity,starter.guideHandler);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
