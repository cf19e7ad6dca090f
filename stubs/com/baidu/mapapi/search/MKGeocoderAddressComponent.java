// Stand-in for the Baidu map SDK's MKGeocoderAddressComponent: parts of a geocoded address.
package com.baidu.mapapi.search;

public class MKGeocoderAddressComponent {

	public String district;
	public String street;
}
