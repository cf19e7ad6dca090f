package com.solmetro.taste;

import java.util.Comparator;

/**
 * 按照共享的Wifi排在前面
 * @ClassName: ScanResultComparator
 * 
 */
class ScanResultComparator implements Comparator {
	final WifiHandler handler;

	ScanResultComparator(WifiHandler handler) {
		this.handler = handler;
	}

	/**
	 * Shared items sort before unshared ones; all other pairs are equal, which keeps the order
	 * consistent.
	 */
	public int compareScanResults(WifiItem first,
			WifiItem second) {
		if ((first.shared) && (!second.shared))
			return -1;
		else if ((!first.shared) && (second.shared))
			return 1;
		else
			return 0;
	}

	/**
	 * Every list element must be a WifiItem, or the cast throws ClassCastException.
	 */
	public int compare(Object firstObject, Object secondObject) {
		WifiItem first = (WifiItem) firstObject;
		WifiItem second = (WifiItem) secondObject;
		return compareScanResults(first, second);
	}
}
