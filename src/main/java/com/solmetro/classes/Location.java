package com.solmetro.classes;

/**
 * Shared Wi-Fi hotspot (the WifiShare_* keys). The field names do not follow the keys: label is
 * _id, zoom is WifiShare_UserId, url is WifiShare_Mac, address is WifiShare_DateTime, country is
 * WifiShare_Password, coordinates is WifiShare_Postion, city is WifiShare_SSID and postalCode is
 * WifiShare_IsReport.
 */
public class Location {
	public String label;
	public int zoom;
	public String url;
	public String address;
	public String country;
	public double[] coordinates;
	public String city;
	public int postalCode;
}
