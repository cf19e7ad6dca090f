/*
 * Confirms the seat chosen in the SiteInfoDialog held by recordHolder.
 */
package com.solmetro.taste;

import android.view.View;

class ReserveConfirmListener implements View.OnClickListener {

	final SeatClickListener parent;
	
	ReserveConfirmListener(SeatClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		// An index of -1 means nothing is chosen; the click then does nothing and the dialog stays
		// open.
		if (this.parent.task.activity.recordHolder.getSelectedIndex()!=-1) {
			this.parent.task.activity.reserveInfo = this.parent.task.activity.recordHolder.getSelected();
			this.parent.task.activity.bookingRequest = this.parent.task.activity.reserveInfo.getPaginator();
			// Shows the paginator's title with its subtitle in brackets, for example Title(Sub).
			this.parent.task.activity.peopleCountView.setText(this.parent.task.activity.reserveInfo.getPaginator().getTitle() + "(" + this.parent.task.activity.reserveInfo.getPaginator().getSubtitle() + ")");
			this.parent.task.activity.recordHolder.dismiss();
		}
	}
	
}
