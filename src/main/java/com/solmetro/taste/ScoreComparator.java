/*
 * Orders ValueHolder values by getCode(), smallest first, and returns 0 for equal codes; compare
 * casts both arguments, so any other element type throws ClassCastException.
 */
package com.solmetro.taste;

import java.util.Comparator;

class ScoreComparator implements Comparator {
	final UserInfoUpdataActivity activity;

	ScoreComparator(UserInfoUpdataActivity userInfoUpdataActivity) {
		activity = userInfoUpdataActivity;
	}

	public int compareScores(ValueHolder o1, ValueHolder o2) {
		if (o1.getCode() > o2.getCode()) {
			return 1;
		} else if (o1.getCode() < o2.getCode()) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareScores((ValueHolder) o1, (ValueHolder) o2);
	}
}
