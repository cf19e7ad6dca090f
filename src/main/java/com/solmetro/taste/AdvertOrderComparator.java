/*
 * Orders ServiceEntry values by ascending item id; compare casts both arguments, so the sorted
 * list must hold only ServiceEntry objects.
 */
package com.solmetro.taste;

import java.util.Comparator;

class AdvertOrderComparator implements Comparator{
	final Wodeshouchang activity;
	
	AdvertOrderComparator(Wodeshouchang activity) {
		this.activity = activity;
	}

	/**
	 * Returns -1, 0 or 1; for example, ids 3 and 7 give -1.
	 */
	public int compareOrder(ServiceEntry p1, ServiceEntry p2) {
		if(p1.getItemId() > p2.getItemId()){
			return 1;
		}else if(p1.getItemId() < p2.getItemId()){
			return -1;
		}else{
			return 0;
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareOrder((ServiceEntry) lhs, (ServiceEntry) rhs);
	}
}
