/*
 * Caches the child views of one started-meal row, so StartedPfListAdapter looks them up only when
 * the row is first inflated.
 */
package com.solmetro.taste;

import android.widget.LinearLayout;
import android.widget.TextView;

class StartedPfViewHolder2 {
	public TextView nameView;
	public TextView actionDateView;
	public TextView friendView;
	public TextView dateView;
	public LinearLayout timeLayout;
	public TextView addressView;
	final MyStartedPFActivity activity;

	StartedPfViewHolder2(MyStartedPFActivity activity) {
		this.activity = activity;
	}
}
