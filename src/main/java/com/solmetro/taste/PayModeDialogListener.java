/*
 * Acts on the item chosen in a pay-mode dialog on the take-away info screen, then dismisses the
 * dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class PayModeDialogListener implements android.content.DialogInterface.OnClickListener {
final TakeAwayInfoActivity activity;
	PayModeDialogListener(TakeAwayInfoActivity stores) {
		super();
		activity=stores;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Item 0 opens SelectPayModeActivity for a result under request code 100; item 1 submits
		// the order at once through SubmitOrderTask with "0"; any other index only closes the
		// dialog.
		if(which==0){
			Intent intent=new Intent(activity,SelectPayModeActivity.class);
			activity.startActivityForResult(intent, 100);
		}else if(which==1){
			SubmitOrderTask submitOrderTask = new SubmitOrderTask(activity,"0");
			submitOrderTask.execute();
		}
		dialog.dismiss();
	}
}
