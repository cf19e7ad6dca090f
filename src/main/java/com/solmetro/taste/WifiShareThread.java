/*
 * Reports a problem with a shared Wi-Fi network on a background thread through
 * ApiClient.reportWifiProblem. It then posts message 5 on success or 6 on failure to the host
 * dialog's handler.
 */
package com.solmetro.taste;

import com.solmetro.classes.FileEntry;

class WifiShareThread extends Thread {
	WifiItem wifiItem;

	final WifiListDialog host;

	WifiShareThread(final WifiListDialog host, final WifiItem wifiItem) {
		super();
		this.host = host;
		this.wifiItem = wifiItem;
	}

	@Override
	public void run() {
		boolean done = false;
		final ApiClient client = new ApiClient();
		FileEntry fileEntry = new FileEntry();
		fileEntry.mac = wifiItem.scanResult.BSSID;
		fileEntry.ssid = wifiItem.scanResult.SSID;
		fileEntry.userId = GoodTasteApplication.getInstance().getUserId();
		// Reads shareRecord, so the item must have been shared first; WifiItem starts with
		// shareRecord set to null.
		fileEntry.wifiShareId = wifiItem.shareRecord.label;
		done = client.reportWifiProblem(fileEntry);
		if (done) {
			host.handler.sendEmptyMessage(5);
		} else {
			host.handler.sendEmptyMessage(6);
		}
	}
}
