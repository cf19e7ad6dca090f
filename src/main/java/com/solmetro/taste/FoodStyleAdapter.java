/*
 * Fills the food-style spinner with one text row per Choice. Each row shows the Choice's title,
 * and its text view is tagged with the Choice so that FoodStyleSelectListener can read the chosen
 * id back from the selected view.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class FoodStyleAdapter extends BaseAdapter{
		List items = null;
		
		
		int count;
		private LayoutInflater inflater;
final StoresListActivity activity;
		FoodStyleAdapter(StoresListActivity stores,Context context, List itemlist) {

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
			// Returns the position, not the Choice; the Choice is reached through the tag.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = inflater.inflate(R.layout.spnner2_item_layout, null);
				TextView show = (TextView) rowView.findViewById(R.id.tv_showfoodstyle);
				show.setTag(items.get(position));
				// Each list element must be a Choice, or this cast throws ClassCastException.
				show.setText(((Choice) items.get(position)).getTitle());
			return rowView;
		}
}
