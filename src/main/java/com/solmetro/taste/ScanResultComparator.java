package com.solmetro.taste;

import java.util.Comparator;

/**
 * 按照共享的Wifi排在前面
 * @ClassName: ScanResultComparator
 * 
 */
class ScanResultComparator implements Comparator {
	final WifiHandler handler;

	ScanResultComparator(WifiHandler paramWifiHandler) {
		this.handler = paramWifiHandler;
	}

	/**
	 * Shared items sort before unshared ones; all other pairs are equal, which keeps the order
	 * consistent.
	 */
	public int compareScanResults(WifiItem paramWifiItem1,
			WifiItem paramWifiItem2) {
		if ((paramWifiItem1.shared) && (!paramWifiItem2.shared))
			return -1;
		else if ((!paramWifiItem1.shared) && (paramWifiItem2.shared))
			return 1;
		else
			return 0;
	}

	/**
	 * Every list element must be a WifiItem, or the cast throws ClassCastException.
	 */
	public int compare(Object paramObject1, Object paramObject2) {
		WifiItem paramWifiItem1 = (WifiItem) paramObject1;
		WifiItem paramWifiItem2 = (WifiItem) paramObject2;
		return compareScanResults(paramWifiItem1, paramWifiItem2);
	}
}
