package com.solmetro.classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi helpers for the Wi-Fi list dialog: scanning, and adding and enabling a network
 * configuration. The add methods return the new network id, or -1 when the system refused it.
 */
public class WifiHelper {

	private final WifiManager wifiManager;

	public WifiHelper(Context context) {
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
	}

	public WifiManager getWifiManager() {
		return wifiManager;
	}

	public void enableWifi() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * Starts a new scan and returns the results known so far (null when there are none).
	 */
	public List scanNetworks() {
		wifiManager.startScan();
		return wifiManager.getScanResults();
	}

	/**
	 * 0 open, 1 WEP, 2 WPA/WPA2-PSK, 3 EAP, read from the scan result's capabilities.
	 */
	public static int getSecurityType(ScanResult result) {
		if (result.capabilities.contains("WEP")) {
			return 1;
		} else if (result.capabilities.contains("PSK")) {
			return 2;
		} else if (result.capabilities.contains("EAP")) {
			return 3;
		}
		return 0;
	}

	/**
	 * True when the active network is a connected Wi-Fi network.
	 */
	public static boolean isWifiEnabled2(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Configuration for the scanned network with the given password (ignored for open networks).
	 */
	public WifiConfiguration createConfiguration(ScanResult result, String password) {
		WifiConfiguration config = new WifiConfiguration();
		config.SSID = "\"" + result.SSID + "\"";
		switch (getSecurityType(result)) {
		case 1:
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
			break;
		case 2:
		case 3:
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			break;
		default:
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		}
		return config;
	}

	/**
	 * Adds the configuration and asks the system to connect to it.
	 */
	public int addNetworkConfig(WifiConfiguration config) {
		int networkId = wifiManager.addNetwork(config);
		if (networkId != -1) {
			wifiManager.enableNetwork(networkId, true);
		}
		return networkId;
	}

	public int connectOpenNetwork(ScanResult result) {
		return addNetworkConfig(createConfiguration(result, ""));
	}
}
