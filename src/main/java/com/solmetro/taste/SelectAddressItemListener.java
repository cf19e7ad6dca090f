/*
 * Keeps one address selected: a tap clears the old cached item's flag, marks the tapped item,
 * caches it and redraws the list.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

class SelectAddressItemListener implements OnItemClickListener {

	SelectAddressActivity activity;
	
	SelectAddressItemListener(SelectAddressActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.app.getProfileCache() != null) {
			// The old flag is cleared before the new one is set, so tapping the row that is
			// already selected leaves it selected.
			activity.app.getProfileCache().setSelected(false);
		}
		TextView addressTextView = (TextView) view.findViewById(R.id.tv_listItem_Address);
		// The item comes from the tag that SelectAddressAdapter set.
		StoreBean storeeBean = (StoreBean) addressTextView.getTag();
		storeeBean.setSelected(true);
		activity.app.setProfileCache(storeeBean);
		
		activity.addressAdapter.notifyDataSetChanged();
	}

}
