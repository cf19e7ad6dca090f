/*
 * Caches a child row's avatar and name views so ContactExpandableAdapter can reuse them across
 * recycled rows.
 */
package com.solmetro.classes;

import android.widget.TextView;

class ChildViewHolder
{
	RoundCornerImageView avatarView;
	TextView nameView;
	final ContactExpandableAdapter adapter;

	ChildViewHolder(ContactExpandableAdapter adapter)
	{
		this.adapter = adapter;
	}
}
