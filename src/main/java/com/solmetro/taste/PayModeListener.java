/*
 * Acts on the pay-mode choice from YixuanButtonListener's dialog. Index 0, "在线支付", opens
 * SelectPayModeActivity for a result with request code 100. Index 1, "保存到店支付", submits the order
 * at once with mode "0". The dialog closes in either case.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

class PayModeListener implements DialogInterface.OnClickListener {

	final YixuanButtonListener owner;

	PayModeListener(YixuanButtonListener listner){
		this.owner = listner;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (whichButton == 0) {
			Intent intent = new Intent(owner.activity,
					SelectPayModeActivity.class);
			owner.activity.startActivityForResult(intent, 100);

		} else if (whichButton == 1) {
			
			SubmitOrderTask2 task = new SubmitOrderTask2(owner.activity,"0");
			task.execute();
		}
		dialog.dismiss();
	}
	
}
