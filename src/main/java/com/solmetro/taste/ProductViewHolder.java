package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for product list row views.
 */
class ProductViewHolder {

	/** Product image view. */
	ImageView picture;

	/** Product name. */
	TextView nameView;

	/** Product money view. */
	TextView moneyView;

	/** Product price view. */
	TextView priceView;

	/** The owning adapter. */
	final RechargeProductAdapter adapter;

	/**
	 * Creates a holder bound to the given adapter.
	 */
	ProductViewHolder(RechargeProductAdapter adapter) {
		// The adapter assigns the view fields right after inflation; until then they are null.
		this.adapter = adapter;
	}
}
