/*
 * Caches the title, value and detail views of one row built by a ContactsAdapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class ItemViewHolder {

	final ContactsAdapter activity;
	TextView titleView;
	TextView valueView;
    TextView detailView;
    
    ItemViewHolder(ContactsAdapter contactsAdapter) {
    	activity = contactsAdapter;
	}

}
