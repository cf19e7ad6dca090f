/*
 * Fills a spinner with one text row per AreaInfo item. Each row shows the item's name, and its
 * text view is tagged with the item itself so that a selection listener can read the item back
 * from the view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class CuisineAdapter extends BaseAdapter{
		List items = null;
		
		
		int count;
		private LayoutInflater inflater;
final StoresListActivity activity;
		CuisineAdapter(StoresListActivity stores,Context context, List itemlist) {

			super();
			activity=stores;
			this.items = itemlist;
			// The count is fixed here, so later changes to the list's size do not change getCount.
			count = itemlist.size();
			inflater =LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the item; the item is reached through the text view's tag.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a new row and does not use convertView.
			View rowView = inflater.inflate(R.layout.spnner2_item_layout, null);
			TextView showCuisine = (TextView) rowView.findViewById(R.id.tv_showfoodstyle);
			showCuisine.setTag(items.get(position));
			// Each list element must be an AreaInfo, or this cast throws ClassCastException.
			showCuisine.setText(((AreaInfo) items.get(position)).getName());
			return rowView;
		}
}
