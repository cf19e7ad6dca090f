/*
 * Keeps a score label in step with the minute field of the call-time exchange screen: on every
 * text change it copies the field's text into the label, so the amount needed matches what was
 * typed. The before and after callbacks do nothing.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;

class CallTimeTextWatcher implements TextWatcher {
	
	final ExchangeCallTimeActivity activity;
	
	CallTimeTextWatcher(final ExchangeCallTimeActivity activity) {
		super();
		this.activity = activity;
	}

	/*
	 * (非 Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	/*
	 * (非 Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	/*
	 * (非 Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than the callback's text; an empty field shows "0" instead
		// of a blank label.
		if ("".equals(activity.minuteEdit.getText().toString())) {
			activity.needScoreText.setText("0");
		} else {

			activity.needScoreText
					.setText(activity.minuteEdit.getText().toString());
		}
	}

}
