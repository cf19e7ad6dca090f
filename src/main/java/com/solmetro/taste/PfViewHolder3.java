/*
 * Caches the three text views and the delete button of one lv_item_mypf row, so PfAdapter can
 * rebind a recycled row without looking them up again.
 */
package com.solmetro.taste;

import android.widget.Button;
import android.widget.TextView;

class PfViewHolder3 {
	public TextView nameView;
	public TextView dateView;
	public TextView actionDateView;
	public Button deleteButton;
	
	final MyPfActivity activity;
	
	PfViewHolder3(MyPfActivity pfActivity) {
		activity = pfActivity;
	}
}
