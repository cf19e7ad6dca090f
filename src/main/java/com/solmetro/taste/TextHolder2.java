package com.solmetro.taste;

import android.widget.TextView;

/**
 * View holder for a CaicaiListAdapter title row. It caches the row's title view.
 */
class TextHolder2 {
	final CaicaiListAdapter parent;
	TextHolder2(CaicaiListAdapter parentValue) {
		parent = parentValue;
	}
	TextView titleView;
}
