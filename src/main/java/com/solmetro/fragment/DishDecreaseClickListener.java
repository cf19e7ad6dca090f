/*
 * Takes one unit of the dish held in the clicked view's tag out through the fragment's
 * dishManager, redraws the list and tells the fragment's listener.
 */
package com.solmetro.fragment;

import android.view.View;

import com.solmetro.taste.ShopItem;

class DishDecreaseClickListener implements View.OnClickListener {

	final DishListAdapter adapter;

	DishDecreaseClickListener(DishListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		ShopItem dish = (ShopItem) v.getTag();
		// At a count of zero nothing happens, so the manager is never asked to go below it.
		if (dish.getCount() != 0) {

			adapter.fragment.dishManager.removeItem(dish);
			adapter.notifyDataSetChanged();

			if (adapter.fragment.listener != null) {
				adapter.fragment.listener.onDishChanged();
			}
		}
	}
}
