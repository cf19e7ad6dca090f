/*
 * Click handler for unconfirmed count-0 status views: takes the CartItem from the view's tag and
 * starts an AppointmentConfirmTask for it with the adapter's activity.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.CartItem;

class ConfirmClickListener3 implements View.OnClickListener {
	final AppointmentAdapter adapter;
	
	ConfirmClickListener3(AppointmentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CartItem item = (CartItem) v.getTag();
		new AppointmentConfirmTask(adapter.activity, item).execute(new Void[0]);
	}
}
