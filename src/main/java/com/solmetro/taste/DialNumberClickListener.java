/*
 * Dials the number picked in the contact dialog. It removes the member label, refuses numbers that
 * start with a given six-digit prefix, stores the number on the application and either starts a
 * login flow or opens the outgoing call screen.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmetro.classes.ToastUtil;
import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;

/**
 * 联系人呼叫选择对座框处理类
 */
class DialNumberClickListener implements DialogInterface.OnClickListener {

	final ContactItemClickListener2	parent;
	private final String[]			numbers;

	DialNumberClickListener(ContactItemClickListener2 parent, String[] numbers) {
		this.parent = parent;
		this.numbers = numbers;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String number;
		// The dialog shows labelled text, so the label must be removed to get the raw number.
		if (numbers[which].contains("会员号码")) {
			number = numbers[which].replace(" 会员号码", "");
		} else {
			number = numbers[which];
		}
		// Only numbers longer than six characters are checked, and the first six must be exactly
		// "517517".
		if (number.length() > 6 && number.substring(0, 6).contains("517517")) {
			ToastUtil.showToast(parent.activity, "号码不支持");
			return;
		}
		parent.activity.app.setDialNumber(number);
		parent.activity.app.setCalling(true);
		// The call result alone chooses the branch; the dial number and the calling flag are
		// already set in both cases.
		final boolean isLgoin = org.obvelia.sipua.ui.x.c(0);
		if (isLgoin) {
			final String name = parent.activity.app.getUsername();
			// The login flow starts from NetPhoneCallActivity.instance, not from this activity.
			DialselectActivity.startLogin(NetPhoneCallActivity.instance, name, 1);
		} else {
			final Intent intent = new Intent(parent.activity, OutgoingCallActivity.class);
			parent.activity.startActivity(intent);
		}
	}
}
