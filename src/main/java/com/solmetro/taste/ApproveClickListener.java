/*
 * Click handler for count-3 status views: reads the CartItem that AppointmentAdapter stored in the
 * view's tag and runs a SaveFoodInfoTask for it with the adapter's activity.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.CartItem;

class ApproveClickListener implements View.OnClickListener {
	final AppointmentAdapter adapter;
	
	ApproveClickListener(AppointmentAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		CartItem item = (CartItem) v.getTag();
		new SaveFoodInfoTask(adapter.activity, item).execute(new Void[0]);
	}
}
