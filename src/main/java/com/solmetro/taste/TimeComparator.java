/*
 * Orders RegionBean values by getCityId(), smallest first, and returns 0 for equal ids; compare
 * casts both arguments, so any other element type throws ClassCastException.
 */
package com.solmetro.taste;

import java.util.Comparator;

class TimeComparator implements Comparator {
	final UserInfoUpdataActivity activity;

	TimeComparator(UserInfoUpdataActivity userInfoUpdataActivity) {
		activity = userInfoUpdataActivity;
	}

	public int compareTimes(RegionBean o1, RegionBean o2) {
		if (o1.getCityId() > o2.getCityId()) {
			return 1;
		} else if (o1.getCityId() < o2.getCityId()) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTimes((RegionBean) o1, (RegionBean) o2);
	}
}
