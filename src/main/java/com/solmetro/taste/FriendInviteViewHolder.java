/*
 * Holds one friend row's name and status views for reuse by the adapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class FriendInviteViewHolder {
	final FriendInviteAdapter adapter;
	
	FriendInviteViewHolder(FriendInviteAdapter adapter) {
		this.adapter = adapter;
	}

	TextView name;
	TextView status;
}
