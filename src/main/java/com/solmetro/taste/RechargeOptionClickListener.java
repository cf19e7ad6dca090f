/*
 * Handles clicks on the three voucher options and the back button of the recharge screen. For each
 * voucher, a user id of -1 shows the recharge dialog. Otherwise the code builds a NoteInfo for the
 * voucher, stores it on the application and then starts PaymentActivity. The three voucher
 * branches differ only in their strings.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.classes.NoteInfo;

/**
 * Routes clicks for the recharge options screen.
 */
class RechargeOptionClickListener implements View.OnClickListener {

	/** The hosting activity. */
	final RechargeActivity activity;

	/**
	 * Creates a listener bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	RechargeOptionClickListener(RechargeActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(View v) {
		// Route clicks for recharge options
		Intent intent;
		NoteInfo orderInfo;

		switch (v.getId()) {

		case R.id.lv_header_recharge_20:
			// A user id of -1 leads to the dialog, not to payment. RechargeDoneCallback later
			// reloads the user after that dialog.
			if (activity.application.getUserId() == -1) {
				activity.showRechargeDialog();
			} else {

				// NoteInfo fields carry the voucher: remark holds the description, name the title,
				// address the amount as a string ("20") and phone the product code
				// ("goodTasteMoney_20").
				orderInfo = new NoteInfo();
				orderInfo.status = 1;
				orderInfo.remark = "价值20元代金券";
				orderInfo.name = "有友代金券";
				orderInfo.address = "20";
				orderInfo.phone = "goodTasteMoney_20";

				// The order is stored before the activity starts, so it is already set when
				// PaymentActivity launches.
				activity.application.setMessageStore(orderInfo);

				intent = new Intent(activity, PaymentActivity.class);
				activity.startActivity(intent);
			}
			break;

		// Same flow as the 20 option, with amount "50" and code "goodTasteMoney_50".
		case R.id.lv_header_recharge_50:
			// 参数设置
			if (activity.application.getUserId() == -1) {
				activity.showRechargeDialog();
			} else {

				orderInfo = new NoteInfo();
				orderInfo.remark = "价值50元代金券";
				orderInfo.name = "有友代金券";
				orderInfo.status = 1;
				orderInfo.address = "50";
				orderInfo.phone = "goodTasteMoney_50";

				activity.application.setMessageStore(orderInfo);

				intent = new Intent(activity, PaymentActivity.class);
				activity.startActivity(intent);
			}
			break;

		// Same flow again, with amount "100" and code "goodTasteMoney_100".
		case R.id.lv_header_recharge_100:
			// 参数设置
			if (activity.application.getUserId() == -1) {
				activity.showRechargeDialog();
			} else {

				orderInfo = new NoteInfo();
				orderInfo.remark = "价值100元代金券";
				orderInfo.name = "有友代金券";
				orderInfo.status = 1;
				orderInfo.address = "100";
				orderInfo.phone = "goodTasteMoney_100";

				activity.application.setMessageStore(orderInfo);

				intent = new Intent(activity, PaymentActivity.class);
				activity.startActivity(intent);
			}
			break;

		case R.id.iv_recharge_back:
			activity.finish();
			break;
		}
	}

}
