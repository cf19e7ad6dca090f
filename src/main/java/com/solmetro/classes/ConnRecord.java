package com.solmetro.classes;

/**
 * One record of a connection to a shared Wi-Fi (the ConnToServerRecord_* keys of GetMyConnRecord).
 */
public class ConnRecord {
	public String id;
	public String dateTime;
	public int isReport;
	public String shareId;
	public int userId;
	public String ssid;
}
