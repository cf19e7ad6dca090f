package com.solmetro.taste;

import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.ViewState;

//日期比较用
class StartedPfDateComparator implements Comparator {
	final LoadStartedPfTask task;

	StartedPfDateComparator(LoadStartedPfTask task) {
		this.task = task;
	}

	/**
	 * Later dates sort first, and equal dates give 0. Unlike PfDateComparator, parse
	 * exceptions are not caught and propagate out of the sort.
	 */
	public int compareByDate(ViewState lhs, ViewState rhs) {
		int result = 0;
		Date Date1 = DateParser2.parseDate(lhs.getPrefix());
		Date Date2 = DateParser2.parseDate(rhs.getPrefix());
		if (Date1.before(Date2)) {
			result = 1;
		} else if (Date2.before(Date1))
			result = -1;
		return result;

	}

	@Override
	public int compare(Object lhs, Object rhs) {

		int result = compareByDate((ViewState) lhs, (ViewState) rhs);
		return result;
	}
}
