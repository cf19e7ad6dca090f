/*
 * Keeps the count field's look in step with its value after each edit. A count of 0 shows grey
 * text and the zero-state minus icon; any other count shows black text and the normal minus
 * selector.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class CashCouponTextWatcher implements TextWatcher {
	final CashCouponPayActivity activity;

	CashCouponTextWatcher(CashCouponPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the count from singleNumText rather than from s. trim allows surrounding spaces,
		// but empty or non-numeric text makes Integer.parseInt throw NumberFormatException.
		if(Integer.parseInt(activity.singleNumText.getText().toString().trim()) == 0){
			activity.singleNumText.setTextColor(Color.parseColor("#b3b3b4"));
			activity.minusButton.setImageResource(R.drawable.dianjincard_jianzero);
		}else{
			activity.singleNumText.setTextColor(Color.parseColor("#000000"));
			activity.minusButton.setImageResource(R.drawable.dianjincard_jian_selector);
		}
	}
}
