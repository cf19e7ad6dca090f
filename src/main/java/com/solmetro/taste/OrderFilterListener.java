/*
 * Rebuilds the activity's filteredList from dataList when a filter row is picked, then refreshes
 * the adapter and closes the popup. Position 0 copies every item, and positions 1 to 4 keep only
 * the items whose count is 0, 1, 2 or 3 in turn.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.CartItem;

class OrderFilterListener implements AdapterView.OnItemClickListener{
	final MyPleaseFoodInfoListActivity activity;
	
	OrderFilterListener(MyPleaseFoodInfoListActivity mypfinfolistactivity) {
		activity = mypfinfolistactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: position 3 keeps only items with count 2. A position above 4 leaves the list
		// unchanged but still dismisses the popup.
		if (position == 0) {
			// Cleared in place rather than replaced, so an adapter that holds this same list
			// object sees the new contents after notifyDataSetChanged.
			activity.filteredList.clear();
			for (int i = 0; i < activity.dataList.size(); i++) {
				activity.filteredList.add((CartItem) activity.dataList.get(i));
			}
			activity.adapter.notifyDataSetChanged();
		}
		else if (position == 1) {
			activity.filteredList.clear();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if(((CartItem) activity.dataList.get(i)).getCount() == 0) {
					activity.filteredList.add((CartItem) activity.dataList.get(i));
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
		else if (position == 2) {
			activity.filteredList.clear();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if(((CartItem) activity.dataList.get(i)).getCount() == 1) {
					activity.filteredList.add((CartItem) activity.dataList.get(i));
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
		else if (position == 3) {
			activity.filteredList.clear();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if(((CartItem) activity.dataList.get(i)).getCount() == 2) {
					activity.filteredList.add((CartItem) activity.dataList.get(i));
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
		else if (position == 4) {
			activity.filteredList.clear();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if(((CartItem) activity.dataList.get(i)).getCount() == 3) {
					activity.filteredList.add((CartItem) activity.dataList.get(i));
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
		
		activity.popupWindow.dismiss();
	}	
}
