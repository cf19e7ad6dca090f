/*
 * Waits up to five seconds for registration to complete, then starts up to five
 * RegisterResultThread attempts a second apart. It stops as soon as registering is set.
 */
package com.solmetro.taste;

class RegisterRetryThread extends Thread {

	final OneKeyRegisterActivity activity;

	RegisterRetryThread(OneKeyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < 5; i++) {
			if (activity.registering) {
				break;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
		for (int i = 0; i < 5; i++) {
			if (activity.registering) {
				break;
			}
			// Attempts are not awaited, so several may be in flight at once.
			new RegisterResultThread(activity).start();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
