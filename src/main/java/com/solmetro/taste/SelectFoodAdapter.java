/*
 * Shows food items in alphabetical sections, each row with a title, a check box, and a header
 * shown only on the first row of its section. A section is the upper-cased first character of the
 * item's detail, so the list must already be sorted by detail for each section to be contiguous.
 * The check box only displays item.checked.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

class SelectFoodAdapter extends BaseAdapter implements SectionIndexer {
	final SelectFoodActivity activity;
	
	private Context context;
	private List foods = null;

	public SelectFoodAdapter(SelectFoodActivity activity, Context mContext, List foods) {
		this.activity = activity;
		this.context = mContext;
		this.foods = foods;
	}

	public int getCount() {
		return this.foods.size();
	}

	public Object getItem(int position) {
		return foods.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final FoodItem item = (FoodItem) foods.get(position);
		FoodViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new FoodViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_city, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_isselect);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FoodViewHolder) convertView.getTag();
		}

		int section = getSectionForPosition(position);
		viewHolder.checkBox.setTag(item);
		// Making the box neither focusable nor clickable lets the list's own item click receive
		// taps on the row.
		viewHolder.checkBox.setFocusable(false);
		viewHolder.checkBox.setClickable(false);

		// For details "apple", "avocado", "bean", rows 0 and 2 are first in sections 'A' and 'B',
		// so they show headers "apple" and "bean" and row 1 hides its header.
		if (position == getPositionForSection(section)) {
			viewHolder.catalog.setVisibility(View.VISIBLE);
			viewHolder.catalog.setText(item.detail);
		} else {
			viewHolder.catalog.setVisibility(View.GONE);
		}

		viewHolder.title.setText(item.label);
		viewHolder.title.setTag(item);
		viewHolder.checkBox.setVisibility(View.VISIBLE);
		if (item.checked) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		return convertView;
	}

	/**
	 * The section is the char code of the upper-cased detail's first character. An empty detail throws.
	 */
	public int getSectionForPosition(int position) {
		return ((FoodItem) foods.get(position)).detail.toUpperCase().charAt(0);
	}

	/**
	 * Scans from the top and returns the first index whose detail starts with the char, or -1 when
	 * none does. Each call costs a pass over the list, and getView makes one per bound row.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((FoodItem) foods.get(i)).detail.toUpperCase();
			char firstChar = sortStr.charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	public Object[] getSections() {
		return null;
	}
}
