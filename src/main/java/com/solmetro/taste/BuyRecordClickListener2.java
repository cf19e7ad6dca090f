/*
 * Toggles the selected flag of a tapped buy-record row, but only while the activity's adapter is
 * in select mode. The row's CheckBox tag carries its ListItemState, and notifyDataSetChanged
 * redraws the rows so each checkbox shows the new state.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.solmetro.classes.ListItemState;

/**
 * 充值记录
 *
 */
class BuyRecordClickListener2 implements AdapterView.OnItemClickListener{

	final BuyRecordActivity activity;
	BuyRecordClickListener2(BuyRecordActivity ui){
		this.activity = ui;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox cb=(CheckBox) view.findViewById(R.id.cb_lvitem_buyRecord);
		ListItemState listItemState2=(ListItemState) cb.getTag();
		// A row with no tag, or a tap outside select mode, is ignored.
		if(listItemState2!=null&&activity.adapter.selectMode){
			listItemState2.setSelected(!listItemState2.isSelected());
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}
