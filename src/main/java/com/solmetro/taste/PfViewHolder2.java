/*
 * Holds the child views of one lv_item_fujinpf2 row, so PfListAdapter2 can rebind a recycled row
 * without searching for them again. The adapter fills every field when it inflates a row and
 * stores the holder in the row's tag.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lee.pullrefresh.ui.RoundAngleImageView;

class PfViewHolder2 {
	final SeekArroundPFActivity activity;

	PfViewHolder2(SeekArroundPFActivity activity) {

		this.activity = activity;
	}

	public TextView nameView;
	public TextView sexView;
	public TextView timeView;
	public TextView ageView;
	public TextView numberView;
	public RoundAngleImageView avatarView;
	public ImageView sexIcon;
	public RelativeLayout nickLayout;
	public LinearLayout moreInfoLayout;
}
