/*
 * Caches a group row's title view so recycled rows skip the lookup.
 */
package com.solmetro.classes;

import android.widget.TextView;

class GroupViewHolder
{
	TextView titleView;
	final ContactExpandableAdapter adapter;

	GroupViewHolder(ContactExpandableAdapter adapter)
	{
		this.adapter = adapter;
	}
}
