package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Switches the bottom bar button with the input: with text it reads "发送" and posts the text as
 * the guess message, with an empty input it reads "取消" and hides the bar.
 */
class MessageTextWatcher implements TextWatcher {
	final CaicaiwoshishuiActivity activity;

	MessageTextWatcher(CaicaiwoshishuiActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		if (s.length() != 0) {
			activity.sendButton.setText("发送");
			activity.sendButton.setOnClickListener(new ModeClickListener(activity, false));
		} else {
			activity.sendButton.setText("取消");
			activity.sendButton.setOnClickListener(new ModeClickListener(activity, true));
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
