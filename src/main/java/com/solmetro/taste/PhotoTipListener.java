/*
 * On click, switches the content background to a fourth drawable and shows an alert with a fixed
 * title, a fixed message and one button whose null listener only closes the alert.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class PhotoTipListener implements View.OnClickListener {

	final ZhaopianzhanshiActivity activity;
	
	PhotoTipListener(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.contentLayout.setBackgroundResource(R.drawable.zhaopianzhanshiqiehuan4);
		new AlertDialog.Builder(activity)
			.setTitle("\u93bb\u612e\u305a")
			.setMessage("\u7487\u30e5\u59db\u9473\u82a5\ue11c\u9366\u3125\u7d11\u9359\u621c\u8151\u951b\u5c7e\u669a\u7487\u950b\u6e61\u951f\ufffd..")
			.setPositiveButton("\u7ead\ue1bc\u757e",null)
			.show();
	}
	
}
