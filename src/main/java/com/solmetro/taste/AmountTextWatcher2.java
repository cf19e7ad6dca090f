/*
 * Keeps the total price and the product count in step with the quantity field on every text
 * change, using BigDecimal so the multiplication is exact.
 */
package com.solmetro.taste;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

class AmountTextWatcher2 implements TextWatcher {

	final PaymentActivity activity;

	AmountTextWatcher2(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field itself rather than s. An empty field leaves the total and the count
		// unchanged, and non-digit text makes Integer.valueOf throw NumberFormatException. For
		// example, price 12.5 and quantity 3 show "37.5".
		if (!"".equals(activity.numberInput.getText().toString())) {
			int num = Integer.valueOf(activity.numberInput.getText().toString());
			activity.totalPriceText.setText(new BigDecimal(activity.product.price)
					.multiply(BigDecimal.valueOf(num)).toPlainString());
			activity.product.count = num;
		}
	}
}
