/*
 * Holds one invite row's text and button views for reuse by InviteListAdapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class InviteViewHolder {	
	final InviteListAdapter owner;
	
	TextView title;
	TextView cancelButton;
	TextView okButton;
	
	InviteViewHolder(InviteListAdapter adapter) {
		this.owner = adapter;
	}
}
