/*
 * Holds one TextView label together with the CaicaiListAdapter passed to its constructor.
 */
package com.solmetro.taste;

import android.widget.TextView;

class TextHolder {
	final CaicaiListAdapter parent;
	TextHolder(CaicaiListAdapter parentValue) {
		parent = parentValue;
	}
	TextView label;
}
