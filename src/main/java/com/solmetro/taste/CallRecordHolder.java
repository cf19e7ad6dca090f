/*
 * Caches one call-record row's three TextViews, so CallRecordAdapter2 looks them up only when it
 * inflates the row.
 */
package com.solmetro.taste;

import android.widget.TextView;

/**
 * 呼叫记录holder类
 *
 */
class CallRecordHolder {
	public TextView nameText;
	public TextView numberText;
	public TextView timeText;
	final NetPhoneCallActivity activity;
	
	CallRecordHolder(NetPhoneCallActivity activity){
		this.activity = activity;
	}
}
