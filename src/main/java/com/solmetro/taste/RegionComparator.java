/*
 * Orders ItemInfo values by getNumber(), smallest first, and returns 0 for equal numbers; compare
 * casts both arguments, so any other element type throws ClassCastException.
 */
package com.solmetro.taste;

import java.util.Comparator;

class RegionComparator implements Comparator {
	final UserInfoUpdataActivity activity;

	RegionComparator(UserInfoUpdataActivity userInfoUpdataActivity) {
		activity = userInfoUpdataActivity;
	}

	public int compareRegions(ItemInfo o1, ItemInfo o2) {
		if (o1.getNumber() > o2.getNumber()) {
			return 1;
		} else if (o1.getNumber() < o2.getNumber()) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareRegions((ItemInfo) o1, (ItemInfo) o2);
	}
}
