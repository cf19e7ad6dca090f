/*
 * Keeps the styling of the quantity field and the minus button in step with the count. Zero shows
 * grey text and the zero-state minus image, and any other number shows black text and the normal
 * selector.
 */
package com.solmetro.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.solmetro.taste.R;

class QuantityWatcher implements TextWatcher{
	final DianjinCardFragment card;
	QuantityWatcher(DianjinCardFragment card) {
		this.card = card;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field itself rather than s. Integer.parseInt throws NumberFormatException if
		// the trimmed text is empty or not an integer.
		if (Integer.parseInt(card.singleNum.getText().toString().trim()) == 0) {
			card.singleNum.setTextColor(Color.parseColor("#b3b3b4"));
			card.minusButton.setImageResource(R.drawable.dianjincard_jianzero);
		} else {
			card.singleNum.setTextColor(Color.parseColor("#000000"));
			card.minusButton
					.setImageResource(R.drawable.dianjincard_jian_selector);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
