// Stand-in for the Baidu map SDK's MKBusLineResult: the route of one bus line.
package com.baidu.mapapi.search;

public class MKBusLineResult {

	MKRoute busRoute;

	public MKRoute getBusRoute() {
		return busRoute;
	}
}
