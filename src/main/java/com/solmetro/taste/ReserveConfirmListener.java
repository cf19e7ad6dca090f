package com.solmetro.taste;

import android.view.View;

class ReserveConfirmListener implements View.OnClickListener {

	final SeatClickListener parent;
	
	ReserveConfirmListener(SeatClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View arg0) {
		// Index -1 means nothing is selected. The dialog then stays open and no booking fields
		// change.
		if (this.parent.task.activity.recordHolder.getSelectedIndex()!=-1) {
			this.parent.task.activity.bookingHelper = this.parent.task.activity.recordHolder.getSelected();
			this.parent.task.activity.bookingRequest = this.parent.task.activity.bookingHelper.getBooking();
			// The label reads name(detail), for example "A(B)".
			this.parent.task.activity.peopleCountView.setText(this.parent.task.activity.bookingHelper.getBooking().getName() + "(" + this.parent.task.activity.bookingHelper.getBooking().getDetail() + ")");
			this.parent.task.activity.recordHolder.dismiss();
		}
	}
	
}
