/*
 * Sorts Attribute values by getKind in ascending order; compare delegates to compareByKey, which
 * returns only -1, 0 or 1.
 */
package com.solmetro.taste;

import com.solmetro.classes.Attribute;

import java.util.Comparator;

class StoreKeyComparator implements Comparator<Attribute> {

	public int compareByKey(Attribute d1, Attribute d2) {
		if (d1.getKind() > d2.getKind()) {
			return 1;
		} else if (d1.getKind() < d2.getKind()) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Attribute d1, Attribute d2) {
		return compareByKey(d1, d2);
	}
}
