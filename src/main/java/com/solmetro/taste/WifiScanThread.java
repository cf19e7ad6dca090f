package com.solmetro.taste;

import com.solmetro.classes.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi扫描线程
 * @ClassName: WifiScanThread
 * 
 */
class WifiScanThread extends Thread {
	final WifiListDialog dialog;
	private final List<Object> items;

	WifiScanThread(WifiListDialog dialog) {
		super();
		this.dialog = dialog;
		this.items = new ArrayList<Object>(dialog.wifiList);
	}

	/**
	 * 逐个查询列表中的Wifi是否为共享Wifi
	 */
	public void run() {
		// Looks up each network sequentially, over a copy of the list taken when the thread was created, and checks
		// stopped before each lookup.
		int i = 0;
		ServiceClient client = new ServiceClient();
		Object wifiItem;
		for (; i < this.items.size(); i++) {
			wifiItem = (WifiItem) this.items.get(i);
			ChatUtil.noop("ScanResultStruct", ((WifiItem) wifiItem).scanResult.SSID);
			if (this.dialog.stopped)
				break;
			Location shareRecord = client
					.getWifiShareBySsidAndMac(((WifiItem) wifiItem).scanResult.SSID,
							((WifiItem) wifiItem).scanResult.BSSID);
			// shareRecord is set before shared, and message 2 makes the handler re-sort on the UI
			// thread.
			if (shareRecord != null) {
				ChatUtil.noop("IsUUWifi", "True");
				((WifiItem) wifiItem).shareRecord = shareRecord;
				((WifiItem) wifiItem).shared = true;
				this.dialog.handler.sendEmptyMessage(2);
			}
		}
	}
}
