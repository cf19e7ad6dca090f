/*
 * Orders PfMessage call records by creation time, newest first; PhoneRecordsFragment sorts its
 * loaded call log with it, and two records without a creation time would make the comparison
 * throw.
 */
package com.solmetro.fragment;

import com.solmetro.taste.PfMessage;

import java.util.Comparator;
import java.util.Date;

//呼叫记录比较器
class CallTimeComparator implements Comparator {

	final PhoneRecordsFragment owner;

	CallTimeComparator(PhoneRecordsFragment phoneRecordsFragment) {
		owner = phoneRecordsFragment;
	}

	/**
	 * Orders by creation time, newest first. Equal times return 0.
	 */
	public int compare(Object o1, Object o2) {
		PfMessage m1 = (PfMessage) o1;
		PfMessage m2 = (PfMessage) o2;
		Date a, b;
		a = m1.getCreateTime();
		b = m2.getCreateTime();
		if (a.after(b))
			return -1;
		if (a.before(b))
			return 1;
		return 0;
	}

}
