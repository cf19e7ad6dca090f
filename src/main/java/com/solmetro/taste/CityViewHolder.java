/*
 * Holds a city row's title and group-header text views for reuse.
 */
package com.solmetro.taste;

import android.widget.TextView;

final class CityViewHolder {
	TextView title;
	TextView catalog;
}
