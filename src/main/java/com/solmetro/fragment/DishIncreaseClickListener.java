/*
 * Adds one unit of the dish held in the clicked view's tag through dishManager, redraws the list
 * and tells the fragment's listener, if one is set.
 */
package com.solmetro.fragment;

import android.view.View;

import com.solmetro.taste.ShopItem;

class DishIncreaseClickListener implements View.OnClickListener {

	final DishListAdapter adapter;

	DishIncreaseClickListener(DishListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		// The tag is set again by DishListAdapter.getView on each bind, so it matches the row
		// shown.
		ShopItem dish = (ShopItem) v.getTag();
		adapter.fragment.dishManager.addItem(dish);
		adapter.notifyDataSetChanged();

		if (adapter.fragment.listener != null) {
			adapter.fragment.listener.onDishChanged();
		}
	}
}
