package com.solmetro.classes;

/**
 * Report of a shared Wi-Fi that does not work (ApiClient.reportWifiProblem).
 */
public class FileEntry {
	public int userId;
	public String mac;
	public String ssid;
	public String wifiShareId;
}
