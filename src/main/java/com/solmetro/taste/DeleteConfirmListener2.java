/*
 * Positive-button handler of the delete dialog in MyOrdersClickListener; on confirm it starts a
 * DeleteOrdersTask for the orders activity.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	final MyOrdersClickListener listener2;
	
	DeleteConfirmListener2(MyOrdersClickListener myorderslistener) {
		listener2 = myorderslistener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteOrdersTask(listener2.activity).execute(new Void[0]);
	}
}
