/*
 * Toggles the tapped row's flag between "1" and "0" and redraws the list so the checkbox follows.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SelectInterestingItemListener implements OnItemClickListener {

	SelcetInterestingActivity activity;
	
	SelectInterestingItemListener(SelcetInterestingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any value other than "1", including a missing flag, becomes "1".
		if("1".equals(activity.items.get(position).get("flag"))){
			activity.items.get(position).put("flag", "0");
		}else{
			activity.items.get(position).put("flag", "1");
		}
		activity.adapter.notifyDataSetChanged();
	}

}
