/*
 * Holds a pay mode row's name and date views for reuse by the adapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class PayModeViewHolder {
	final PayModeAdapter adapter;

	PayModeViewHolder(PayModeAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView name;
	public TextView date;
}
