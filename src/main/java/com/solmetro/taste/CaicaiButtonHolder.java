package com.solmetro.taste;

import android.widget.TextView;

/**
 * Holder for button items in the recipe guess list.
 */
class CaicaiButtonHolder {

	/** The label view. */
	TextView label;

	/** The owning adapter. */
	final CaicaiAdapter adapter;

	/**
	 * Creates a holder bound to the given adapter.
	 */
	CaicaiButtonHolder(CaicaiAdapter adapter) {
		// The adapter binds label to the title id in the button row.
		this.adapter = adapter;
	}
}
