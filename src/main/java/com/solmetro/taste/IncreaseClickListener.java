/*
 * Plus-button handler that adds one unit of the tagged dish to the order with no upper bound, then
 * refreshes the total and the list.
 */
package com.solmetro.taste;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener{

	final DishAdapter adapter;

	IncreaseClickListener(DishAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CallRecordWrapper ad = (CallRecordWrapper)v.getTag();
		adapter.activity.orderManager.addItem(ad.getAccount());
		adapter.activity.updateTotal();
		adapter.notifyDataSetChanged();		
	}
	
}
