package com.solmetro.classes;

import com.solmetro.taste.StoreInfo;

import java.util.Comparator;

/**
 * Orders stores by getAvgPrice(), smallest first. The store lists keep the distance to the store
 * (Stores_Distance) in that field, so this sorts nearest first.
 */
public class PriceComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		return Double.compare(((StoreInfo) lhs).getAvgPrice(), ((StoreInfo) rhs).getAvgPrice());
	}
}
