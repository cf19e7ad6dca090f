/*
 * Pairs a Wi-Fi scan result with its share state; SharePublishThread sets shared and shareRecord
 * together after a successful upload.
 */
package com.solmetro.taste;

import android.net.wifi.ScanResult;

import com.solmetro.classes.Location;

class WifiItem {
	final WifiListDialog host;
	ScanResult scanResult;
	boolean shared;
	Location shareRecord;

	WifiItem(final WifiListDialog host) {
		super();
		this.host = host;
		scanResult = null;
		shared = false;
		shareRecord = null;
	}
}
