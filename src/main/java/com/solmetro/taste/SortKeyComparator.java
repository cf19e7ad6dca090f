/*
 * Orders ShopInfo objects by address: "@" comes before every other address, "#" comes after, and
 * the rest are compared as plain strings.
 */
package com.solmetro.taste;

import java.util.Comparator;

class SortKeyComparator implements Comparator
{
    public int compareSortKeys(ShopInfo lhs, ShopInfo rhs) {
    	if (lhs.getAddress().equals(rhs.getAddress())) {
    		return 0;
    	} else if (lhs.getAddress().equals("@") || rhs.getAddress().equals("#")) {
    		return -1;
    	} else if (lhs.getAddress().equals("#") || rhs.getAddress().equals("@")) {
    		return 1;
    	}
        int lhsKey = lhs.getAddress().compareTo(rhs.getAddress());
        return lhsKey;
    }
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSortKeys((ShopInfo)lhs, (ShopInfo)rhs);
	}
}
