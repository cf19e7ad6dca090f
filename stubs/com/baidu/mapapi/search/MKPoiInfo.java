// Stand-in for the Baidu map SDK's MKPoiInfo: a named place, e.g. a transit stop.
package com.baidu.mapapi.search;

public class MKPoiInfo {

	public String name;
}
