package com.solmetro.taste;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables or disables the confirm button based on input content.
 */
class RegisterTextWatcher implements TextWatcher {

	/** The hosting activity. */
	final RegisterActivity activity;

	/**
	 * Creates a watcher bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	RegisterTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void afterTextChanged(Editable s) {
	}

	/** {@inheritDoc} */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/** {@inheritDoc} */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Update button state from input content
		if (!activity.captchaEdit.getText().toString().equals("")) {
			// Any non-empty captcha text enables the button, whitespace included; the field is
			// read again rather than using s.
			activity.confirmButton.setClickable(true);
			activity.confirmButton.setTextColor(Color.rgb(255, 255, 255));
			activity.confirmButton.setBackgroundResource(R.drawable.cantingtitle_selector);
		} else {
			// An empty field disables the button and replaces the selector background with a flat
			// color.
			activity.confirmButton.setClickable(false);
			activity.confirmButton.setTextColor(Color.parseColor("#48484a"));
			activity.confirmButton.setBackgroundColor(Color.parseColor("#f0f0f0"));
		}
	}
}
