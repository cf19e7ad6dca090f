/*
 * Sends a wifi share record carrying the entered password through ApiClient. It reports the result
 * to the activity's handler as what 2 on success or 3 on failure.
 */
package com.solmetro.taste;

import com.solmetro.classes.Location;

import java.sql.Date;

/**
 * Thread that reports a wifi password.
 */
class ReportWifiThread extends Thread {
	final MyShareWifiActivity activity;
	Location wifi;
	String password;

	ReportWifiThread(MyShareWifiActivity activity, Location wifi, String password) {
		this.activity = activity;
		this.wifi = wifi;
		this.password = password;
	}

	@Override
	public void run()
	{
		Location wifiShareInfo = new Location();
		wifiShareInfo.label = "";
		// address holds the current time formatted by Yuding.dateTimeFormat. java.sql.Date extends
		// java.util.Date, so the formatter accepts it.
		wifiShareInfo.address = Yuding.dateTimeFormat.format(new Date(System.currentTimeMillis()));
		wifiShareInfo.url = this.wifi.url;
		// country carries the password typed in the dialog, while url and city are copied from the
		// chosen wifi.
		wifiShareInfo.country = this.password;
		// The coordinates are the application's stored latitude and longitude, and zoom holds the
		// current user id.
		wifiShareInfo.coordinates = new double[] { Double.valueOf(GoodTasteApplication.getInstance().getLatitude()),
				Double.valueOf(GoodTasteApplication.getInstance().getLongitude()) };
		wifiShareInfo.city = this.wifi.city;
		wifiShareInfo.zoom = GoodTasteApplication.getInstance().getUserId();
		wifiShareInfo.postalCode = 0;
		ApiClient api = new ApiClient();
		boolean result = api.updateWifiShareInfo(wifiShareInfo);
		if (result) {
			this.activity.handler.sendEmptyMessage(2);
		} else {
			this.activity.handler.sendEmptyMessage(3);
		}
	}
}
