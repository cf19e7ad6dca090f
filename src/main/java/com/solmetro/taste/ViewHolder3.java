/*
 * Holds one friend-list row's child views. FriendListAdapter2.getView looks them up once and keeps
 * the holder as the row's tag, so recycled rows skip findViewById.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder3 {
		ImageView avatar;
		TextView nameView, nickView, sortView;
		TextView distanceView;
		CheckBox checkBox;
		LinearLayout contentLayout;
		final FriendListAdapter2 adapter;

		ViewHolder3(FriendListAdapter2 adapter) {
			this.adapter = adapter;
		}
	}
