/*
 * Holds the label and value text views of one CaicaiListAdapter row.
 */
package com.solmetro.taste;

import android.widget.TextView;

class PhotoViewHolder {
	final CaicaiListAdapter owner;
    TextView label;
    TextView value;

    PhotoViewHolder(CaicaiListAdapter caicaiListAdapter) {
		owner = caicaiListAdapter;
	}

}
