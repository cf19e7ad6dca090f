// Stand-in for the Baidu map SDK's MKLine: one bus or subway ride of a transit plan.
package com.baidu.mapapi.search;

public class MKLine {

	String title;
	MKPoiInfo getOnStop;
	MKPoiInfo getOffStop;

	public String getTitle() {
		return title;
	}

	public MKPoiInfo getGetOnStop() {
		return getOnStop;
	}

	public MKPoiInfo getGetOffStop() {
		return getOffStop;
	}
}
