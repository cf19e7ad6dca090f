// Stand-in for the Baidu map SDK's MKRoute: one route with its length, start point and steps.
package com.baidu.mapapi.search;

import java.util.ArrayList;
import java.util.List;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {

	int distance;
	GeoPoint start;
	final List<MKStep> steps = new ArrayList<MKStep>();

	/**
	 * Length of the route in metres.
	 */
	public int getDistance() {
		return distance;
	}

	public GeoPoint getStart() {
		return start;
	}

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}
}
