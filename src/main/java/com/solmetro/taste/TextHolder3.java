/*
 * Caches one text label of a CaicaiListAdapter row for reuse.
 */
package com.solmetro.taste;

import android.widget.TextView;

class TextHolder3 {	
	final CaicaiListAdapter owner;
	TextView label;
	
	TextHolder3(CaicaiListAdapter owner) {
		this.owner = owner;
	}
}
