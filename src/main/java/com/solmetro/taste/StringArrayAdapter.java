/*
 * Fills a spinner with one text row per string; each row shows the string, and its text view is
 * tagged with that same string so a selection listener can read it back from the view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class StringArrayAdapter extends BaseAdapter{

		int count;
		private LayoutInflater inflater;
final StoresListActivity activity;
		String[] values = null;
		
		StringArrayAdapter(StoresListActivity stores,Context context, String[] items) {
			super();
			activity=stores;
			this.values = items;
			// items must not be null, because its length is read here; the count then stays fixed
			// even if the array's contents change.
			count = values.length;
			inflater =LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the string; the string is reached through the text view's
			// tag.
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
			showCuisine.setTag(values[position]);
			showCuisine.setText(values[position]);
			return rowView;
		}

}
