package com.solmetro.taste;

import java.util.Comparator;
import java.util.Date;

import com.solmetro.classes.ViewState;

// 日期比较用
class PfDateComparator implements Comparator {

	final LoadStartPfTask task;

	PfDateComparator(LoadStartPfTask task) {
		this.task = task;
	}

	/**
	 * Later getPrefix() dates sort first, and equal dates return 0. A date that throws
	 * while parsing makes the pair compare equal.
	 */
	public int compareByDate(ViewState first, ViewState second) {
		int result = 0;
		try {
			Date Date1 = DateParser2.parseDate(first.getPrefix());
			Date Date2 = DateParser2.parseDate(second.getPrefix());
			if (Date1.before(Date2)) {
				result = 1;
			} else if (Date2.before(Date1))
				result = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	@Override
	public int compare(Object lhs, Object rhs) {

		int result = compareByDate((ViewState) lhs, (ViewState) rhs);
		return result;
	}

}
