/*
 * Closes the seat dialog held in recordHolder on the Yuding activity without changing any
 * reservation fields.
 */
package com.solmetro.taste;

import android.view.View;

class ReserveCancelListener implements View.OnClickListener {

	final SeatClickListener parent;
	
	ReserveCancelListener(SeatClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.task.activity.recordHolder.dismiss();
	}
	
}
