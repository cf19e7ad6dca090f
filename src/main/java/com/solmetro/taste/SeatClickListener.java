/*
 * Opens a SiteInfoDialog over the loaded seat list on each click and attaches the confirm and
 * cancel listeners to it.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

import java.util.List;

class SeatClickListener implements View.OnClickListener {

	final SeatLoadTask task;
	private final List seats;
	
	SeatClickListener(SeatLoadTask task, List list) {
		this.task = task;
		this.seats = list;
	}

	@Override
	public void onClick(View v) {
		// The hint toast appears on the first click only, because isLoading stays true afterwards.
		if (!this.task.activity.isLoading) {
			this.task.activity.isLoading = true;
			Toast.makeText(this.task.activity,"提示:没座位可选也可继续点菜", 1000).show();
		}
		// A new dialog replaces recordHolder on every click, built from the same seats list and
		// the application's map config type.
		this.task.activity.recordHolder = new SiteInfoDialog(this.task.activity,this.seats,this.task.activity.app.getMapConfig().getType());
		this.task.activity.recordHolder.show();
		this.task.activity.recordHolder.setOkListener(new ReserveConfirmListener(this));
		this.task.activity.recordHolder.setCancelListener(new ReserveCancelListener(this));
	}
	
}
