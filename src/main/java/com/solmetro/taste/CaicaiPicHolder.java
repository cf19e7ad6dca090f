package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for picture items in the recipe guess list.
 */
class CaicaiPicHolder {

	/** The image view. */
	ImageView picture;

	/** The title view. */
	TextView title;

	/** The owning adapter. */
	final CaicaiAdapter adapter;

	/**
	 * Creates a holder bound to the given adapter.
	 */
	CaicaiPicHolder(CaicaiAdapter adapter) {
		// The adapter assigns both views right after inflating the picture row.
		this.adapter = adapter;
	}
}
