/*
 * Minus-button handler that removes one unit of the tagged dish from the order, then refreshes the
 * total and the list.
 */
package com.solmetro.taste;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener{

	final DishAdapter adapter;

	DecreaseClickListener(DishAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CallRecordWrapper ad = (CallRecordWrapper)v.getTag();
		// When the count is zero, nothing happens.
		if (ad.getStatus() != 0) {
			adapter.activity.orderManager.removeItem(ad.getAccount());
			adapter.activity.updateTotal();
			adapter.notifyDataSetChanged();
		}
	}
	
}
