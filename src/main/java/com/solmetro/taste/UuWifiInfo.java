package com.solmetro.taste;

import java.util.List;

/**
 * Started when Wi-Fi has just been switched on while the dialog lists nothing yet. It waits until
 * the first scan results are in (at most about 10 s), then message 1 makes the dialog list them.
 */
class UuWifiInfo extends Thread {
	final WifiStateReceiver receiver;

	UuWifiInfo(WifiStateReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	public void run() {
		for (int i = 0; i < 10; i++) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			List results = this.receiver.dialog.wifiHelper.getWifiManager().getScanResults();
			if ((results != null) && (results.size() > 0))
				break;
		}
		this.receiver.dialog.handler.sendEmptyMessage(1);
	}
}
