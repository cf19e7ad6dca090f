package com.solmetro.taste;

import android.widget.TextView;

/**
 * Holder for text items in the recipe guess list.
 */
class CaicaiTextHolder {

	/** The content view. */
	TextView content;

	/** The title view. */
	TextView title;

	/** The owning adapter. */
	final CaicaiAdapter adapter;

	/**
	 * Creates a holder bound to the given adapter.
	 */
	CaicaiTextHolder(CaicaiAdapter adapter) {
		// The adapter assigns both views right after inflating the text row.
		this.adapter = adapter;
	}
}
