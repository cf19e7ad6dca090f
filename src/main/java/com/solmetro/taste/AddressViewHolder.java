/*
 * Holds the address TextView of one recycled row for SelectAddressAdapter.
 */
package com.solmetro.taste;

import android.widget.TextView;

class AddressViewHolder {
	
	final SelectAddressAdapter adapter;
	
	AddressViewHolder(SelectAddressAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView addressView ;
	
}
