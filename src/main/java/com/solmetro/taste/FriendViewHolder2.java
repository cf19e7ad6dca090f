/*
 * Caches a friend row's avatar and name views so a recycled row skips findViewById.
 */
package com.solmetro.taste;

import android.widget.TextView;

import com.solmetro.classes.RoundCornerImageView;

class FriendViewHolder2
{
	final FriendListAdapter3 owner;
	RoundCornerImageView avatar;
	TextView nameText;
	
	FriendViewHolder2(FriendListAdapter3 owner)
	{
		this.owner=owner;
	}
}
