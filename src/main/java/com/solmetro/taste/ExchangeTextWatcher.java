/*
 * Watches the quantity field on the exchange screen. While the text changes, it stores the
 * quantity in goods.visible and shows quantity times unit price (goods.value) as the total. After
 * each change, it greys the field and the minus button at zero or below and restores them above
 * zero.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ExchangeTextWatcher implements TextWatcher {
	
	final ExchangeActivity activity;
	
	ExchangeTextWatcher(final ExchangeActivity activity) {
		super();
		this.activity = activity;
	}

	/*
	 * (非 Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// 空输入按 0 处理
		String text = activity.numberEdit.getText().toString().trim();
		int num;
		try {
			num = text.equals("") ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			// Non-numeric text leaves the colours and icon as they were.
			return;
		}
		if (num > 0) {
			activity.numberEdit.setTextColor(Color.parseColor("#000000"));
			activity.minusButton.setImageResource(R.drawable.dianjincard_jian_selector);
		} else {
			activity.numberEdit.setTextColor(Color.parseColor("#b3b3b4"));
			activity.minusButton.setImageResource(R.drawable.dianjincard_jianzero);
		}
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
		// An empty field resets both the total and the stored quantity to zero.
		if (activity.numberEdit.getText().toString().equals("")) {
			activity.sumPriceText.setText("0");
			activity.goods.visible = 0;
		} else {
			try {
				// Text that is not a number or too long for an int throws here and lands in the
				// catch, which shows the same toast as an overflow; goods.value must also parse as
				// an int.
				activity.goods.visible = Integer.valueOf(activity.numberEdit
						.getText().toString());
				// A product that differs from its long value means int overflow. For example,
				// 100000 × 30000 = 3,000,000,000 does not fit in an int.
				if ((long) activity.goods.visible
						* Integer.valueOf(activity.goods.value) != activity.goods.visible
						* Integer.valueOf(activity.goods.value)) {
					// The quantity is already stored, but the total label keeps its previous
					// value.
					Toast.makeText(activity, "数量过多", Toast.LENGTH_SHORT).show();
				} else {

					activity.sumPriceText
							.setText((activity.goods.visible * Integer
									.valueOf(activity.goods.value))
									+ "");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(activity, "数量过多", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
