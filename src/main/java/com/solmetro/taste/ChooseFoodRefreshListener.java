/*
 * Forwards every dish change to the activity's refreshCart, so the cart is recomputed each time a
 * change is reported.
 */
package com.solmetro.taste;

import com.solmetro.fragment.DishChangeListener;

class ChooseFoodRefreshListener implements DishChangeListener {
	
	final ChooseFoodActivity activity;

	ChooseFoodRefreshListener(ChooseFoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDishChanged() {
		activity.refreshCart();
	}
}
