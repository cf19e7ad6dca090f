// Stand-in for the Baidu location SDK's BDLocation: a location fix with its type code.
package com.baidu.location;

public class BDLocation {

	// Type codes of a successful fix.
	public static final int TypeGpsLocation = 61;
	public static final int TypeCacheLocation = 65;
	public static final int TypeNetWorkLocation = 161;
	// No fix: the location server could not be reached.
	public static final int TypeServerError = 167;

	int locType;
	double latitude;
	double longitude;

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
