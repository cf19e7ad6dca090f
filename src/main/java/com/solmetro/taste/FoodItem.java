/*
 * One selectable food row: label, detail text and a checked flag that starts false.
 */
package com.solmetro.taste;

class FoodItem {
	
	final SelectFoodActivity activity;
	
	FoodItem(SelectFoodActivity activity){
		this.activity = activity;
		checked = false;
	}
	
	String detail;
	String label;
	boolean checked;
}
