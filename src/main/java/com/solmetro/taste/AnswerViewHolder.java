/*
 * Caches the child views of one answer list row, so AnswerListAdapter can rebind a recycled row
 * without looking each view up again.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AnswerViewHolder {
	final WatchPfAnswerListActivity activity;
	
	public TextView nameText;
	LinearLayout sexBackground;
	TextView ageText;
	ImageView sexIcon;
	public TextView agreeText;
	public TextView disagreeText;
	public ImageView avatar;
	public ImageView statusIcon;
	public TextView statusText;
	public TextView allotText;
	
	AnswerViewHolder(WatchPfAnswerListActivity activity) {
		this.activity = activity;
	}
	
	
}
