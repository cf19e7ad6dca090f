/*
 * Holds the four TextViews of a nearby-list row, so PfListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.solmetro.taste;

import android.widget.TextView;

/**
 * 在"周边的饭局"列表项的适配器类中，用于存储当前列表项内部的控件
 * */
class PfViewHolder {
	public TextView nameView;
    public TextView remarkView;
    public TextView timeView;
    public TextView countView;
	
    final PfArroundActivity activity;
	PfViewHolder(final PfArroundActivity val) {
		activity = val;
	}
}
