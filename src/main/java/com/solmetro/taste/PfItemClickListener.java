/*
 * Handles a tap in the nearby list. It reads the ViewState that PfListAdapter put on the row's
 * name TextView as a tag, passes it to the app through setProfileInfo and starts PfInfoActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

/**
 * "周边的饭局"列表项点击事件的监听器类
 * */
class PfItemClickListener implements AdapterView.OnItemClickListener {
	final PfArroundActivity activity;
	
	PfItemClickListener(PfArroundActivity val) {
		activity = val;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView)view.findViewById(R.id.tv_lv_item_pfdianming);
		// The tag is the whole ViewState that getView set for this position.
		ViewState state = (ViewState)tv.getTag();
		activity.app.setProfileInfo(state);
		Intent i = new Intent(activity, PfInfoActivity.class);
		activity.startActivity(i);
	}
}
