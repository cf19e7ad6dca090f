/*
 * Publishes a Wi-Fi share on a background thread by packing network and user data into a Location
 * and sending it with ApiClient.updateWifiShareInfo. On success it marks the WifiItem as shared,
 * keeps the sent record and posts message 2 to the host dialog's handler; on failure it posts
 * nothing.
 */
package com.solmetro.taste;

import java.sql.Date;

import com.solmetro.classes.Location;

class SharePublishThread extends Thread {
	String remark;
	WifiItem wifiItem;

	final WifiListDialog host;

	SharePublishThread(final WifiListDialog host, final WifiItem wifiItem, final String remark) {
		super();
		this.host = host;
		this.wifiItem = wifiItem;
		this.remark = remark;
	}

	@Override
	public void run() {
		boolean done = false;
		final ApiClient client = new ApiClient();
		Location location = new Location();
		location.label = "";
		// The Location fields carry other data here: address holds the current time formatted by
		// Yuding.dateTimeFormat, url the BSSID, country the remark, city the SSID and zoom the
		// user id.
		location.address = Yuding.dateTimeFormat.format(new Date(System.currentTimeMillis()));
		location.url = wifiItem.scanResult.BSSID;
		location.country = remark;
		location.coordinates = new double[]{
				GoodTasteApplication.getInstance().getLatitude(),
				GoodTasteApplication.getInstance().getLongitude()
		};
		location.city = wifiItem.scanResult.SSID;
		location.postalCode = 0;
		location.zoom = GoodTasteApplication.getInstance().getUserId();
		done = client.updateWifiShareInfo(location);
		if (done) {
			ChatUtil.noop("share", "分享成功");
			wifiItem.shared = true;
			wifiItem.shareRecord = location;
			host.handler.sendEmptyMessage(2);
		}
	}
}
