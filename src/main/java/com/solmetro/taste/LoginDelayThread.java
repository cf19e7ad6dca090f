/*
 * Waits half a second off the UI thread, then posts message 2 to the main activity's uiHandler;
 * LoginTask2 starts it after a successful login. If the sleep is interrupted, the message is not
 * sent.
 */
package com.solmetro.taste;

class LoginDelayThread extends Thread {
	final LoginTask2 loginTask;
	
	LoginDelayThread(LoginTask2 loginTask){
		this.loginTask = loginTask;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(500);
			loginTask.activity.uiHandler.sendEmptyMessage(2);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
