package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class AddMoneyHandler extends Handler {
	final AddMoneyActivity activity;

	AddMoneyHandler(AddMoneyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// what values other than 1 and 2 are ignored.
		switch (msg.what) {
		case 1:// 支付失败
			// The failure text is the status text of the service's reply, kept by postAddMoney.
			Toast.makeText(activity, activity.app.getStatusInfo(), 1000)
					.show();

			break;
		case 2:// 支付成功
			Toast.makeText(activity, "充值成功", 1000).show();

			break;
		default:
			break;
		}
	}

}
