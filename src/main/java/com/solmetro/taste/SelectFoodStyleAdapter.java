/*
 * Shows food style choices in alphabetical sections keyed by the upper-cased first character of
 * each choice's note, with a header on the first row of each section. When built checkable, each
 * row shows a check box that mirrors isSelected and toggles the choice through the activity when
 * clicked. Otherwise the box is hidden and selection is left to the list's item click.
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

class SelectFoodStyleAdapter extends BaseAdapter implements SectionIndexer {
	final SelectFoodStyleActivity activity;
	
	private Context context;
	private List items = null;
	private boolean checkable = false;
	
	public SelectFoodStyleAdapter(SelectFoodStyleActivity activity, Context mContext, List items, boolean checkable) {
		this.activity = activity;
		this.context = mContext;
		this.items = items;
		this.checkable = checkable;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		final Choice item = (Choice) items.get(position);
		StyleViewHolder viewHolder;
		if (view == null) {
			viewHolder = new StyleViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.lv_item_city, null);
			viewHolder.title = (TextView) view.findViewById(R.id.title);
			viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_isselect);
			view.setTag(viewHolder);
		} else {
			viewHolder = (StyleViewHolder) view.getTag();
		}

		int section = getSectionForPosition(position);
		viewHolder.checkBox.setTag(item);

		// For notes "apple", "Avocado", "bean", rows 0 and 1 both map to 'A', so only row 0 shows
		// a header, with the text "apple", and row 2 shows "bean".
		if (position == getPositionForSection(section)) {
			viewHolder.catalog.setVisibility(View.VISIBLE);
			viewHolder.catalog.setText(item.getNote());
		} else {
			viewHolder.catalog.setVisibility(View.GONE);
		}

		viewHolder.title.setText(((Choice) items.get(position)).getTitle());
		viewHolder.title.setTag(item);
		if (checkable) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			if (item.isSelected()) {
				viewHolder.checkBox.setChecked(true);
			} else {
				viewHolder.checkBox.setChecked(false);
			}
			// A fresh listener is set on every bind; it reads the choice from the box's tag set
			// above, so a recycled box acts on its new item.
			viewHolder.checkBox.setOnClickListener(new StyleCheckBoxClickListener(this));
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * The section is the char code of the upper-cased note's first character. An empty note throws.
	 */
	public int getSectionForPosition(int position) {
		return ((Choice) items.get(position)).getNote().toUpperCase().charAt(0);
	}

	/**
	 * Returns the first index whose note starts with the char, or -1 when none does.
	 * SectionChangeListener relies on -1 to skip scrolling.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = ((Choice) items.get(i)).getNote().toUpperCase();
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
