/*
 * Orders ViewState items by score, lower first. LoadStartPfTask applies it after the date sort, so
 * score-0 items come before score-1 items, which StartPfListAdapter labels expired.
 */
package com.solmetro.taste;

import java.util.Comparator;

import com.solmetro.classes.ViewState;

// 两个约会谁在前
class PfStatusComparator implements Comparator {

	final LoadStartPfTask task;

	PfStatusComparator(LoadStartPfTask task) {
		this.task = task;
	}

	public int compareByStatus(ViewState lhs, ViewState rhs) {
		if (lhs.getScore() > rhs.getScore())
			return 1;
		else if (lhs.getScore() < rhs.getScore())
			return -1;
		else
			return 0;
	}

	@Override
	public int compare(Object lhs, Object rhs) {

		int result = compareByStatus((ViewState) lhs, (ViewState) rhs);
		return result;
	}

}
