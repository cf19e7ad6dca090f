// Stand-in for the Baidu map SDK's MKAddrInfo: a geocode or reverse-geocode result.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {

	// 0 for a geocode (address to point), 1 for a reverse geocode (point to address).
	public int type;
	public GeoPoint geoPt;
	public String strAddr;
	public MKGeocoderAddressComponent addressComponents;
}
