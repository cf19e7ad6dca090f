/*
 * Orders CallRecordWrapper values by their account's rating, lowest first; both arguments must be
 * CallRecordWrapper objects.
 */
package com.solmetro.taste;

import java.util.Comparator;

class RatingComparator implements Comparator {
	final Yixuan activity;
	
	RatingComparator(Yixuan activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object first, Object second) {
		CallRecordWrapper p1 = (CallRecordWrapper) first;
		CallRecordWrapper p2 = (CallRecordWrapper) second;
		// Returns -1, 0 or 1; for example, ratings 2 and 5 give -1.
		if(p1.getAccount().getRating() < p2.getAccount().getRating()){
			return -1;
		}else if(p1.getAccount().getRating() == p2.getAccount().getRating()){
			return 0;
		}else if(p1.getAccount().getRating() > p2.getAccount().getRating()){
			return 1;
		}
		return 0;
	}
	
}
