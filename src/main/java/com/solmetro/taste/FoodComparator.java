/*
 * Orders food items by their detail string for the sectioned list: equal details tie, "@" sorts
 * before everything, "#" sorts after everything, and other details compare lexicographically.
 */
package com.solmetro.taste;

import java.util.Comparator;

class FoodComparator implements Comparator {
	final SelectFoodActivity activity;
	
	FoodComparator(SelectFoodActivity activity) {
		this.activity = activity;
	}

	public int compare(Object o1, Object o2) {
		return compareFood((FoodItem) o1, (FoodItem) o2);
	}
	
	public int compareFood(FoodItem p1, FoodItem p2) {
		if (p1.detail.equals(p2.detail)) {
			return 0;
		} else if (p1.detail.equals("@") || p2.detail.equals("#")) {
			return -1;
		} else {
			if (p1.detail.equals("#") || p2.detail.equals("@")) {
				return 1;
			} else {
				return p1.detail.compareTo(p2.detail);
			}
		}
	}
}
