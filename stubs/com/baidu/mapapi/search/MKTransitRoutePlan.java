// Stand-in for the Baidu map SDK's MKTransitRoutePlan: one transit plan made of lines.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKTransitRoutePlan {

	GeoPoint start;
	GeoPoint end;
	final List<MKLine> lines = new ArrayList<MKLine>();

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}

	public int getNumLines() {
		return lines.size();
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}
}
