/*
 * Orders NamedItem objects by ascending id, so ids 3 and 7 compare as -1 and equal ids as 0. Both
 * arguments must be NamedItem, or the casts throw ClassCastException.
 */
package com.solmetro.taste;

import com.solmetro.classes.NamedItem;

import java.util.Comparator;

class FoodComparator2 implements Comparator{

	final ChooseFoodActivity activity;
	
	FoodComparator2(ChooseFoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object object1, Object object2) {
		int result = 0;
		NamedItem item1 = (NamedItem)object1;
		NamedItem item2 = (NamedItem)object2;
		if(item1.getId() < item2.getId()){
			result = -1;
		}else if(item1.getId() == item2.getId()){
			result = 0;
		}else if(item1.getId() > item2.getId()){
			result = 1;
		}
		return result;
	}
	
}
