package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the notice under the phone field while the text is not a valid mobile number. The OK
 * button submits only while the notice is hidden.
 */
class FindPasswordTextWatcher implements TextWatcher {

	final FindPassWordActivity activity;

	FindPasswordTextWatcher(FindPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (ChatUtil.isValidPhoneNumber(s.toString())) {
			activity.notifyText.setVisibility(View.GONE);
		} else {
			activity.notifyText.setVisibility(View.VISIBLE);
		}
	}
}
