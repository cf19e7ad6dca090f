/*
 * Caches the three text views of one call-log row, so CallRecordAdapter can refill a recycled row
 * without looking them up again.
 */
package com.solmetro.taste;

import android.widget.TextView;

class CallRecordViewHolder {
	
	final MainTabFragment fragment;
	
	CallRecordViewHolder(MainTabFragment fragment){
		this.fragment = fragment;
	}
	public TextView nameText;
	public TextView numberText;
	public TextView timeText;

}
