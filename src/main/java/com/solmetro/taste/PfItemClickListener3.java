/*
 * On a row click, finds that row's name view, whose tag holds the row's ViewState, and hands it to
 * the activity's showPopupMenu.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PfItemClickListener3 implements AdapterView.OnItemClickListener {
	final MyPfActivity activity;
	
	PfItemClickListener3(MyPfActivity pfActivity) {
		activity = pfActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView tempWid = (TextView)view.findViewById(R.id.tv_lv_item_cantingming);
		activity.showPopupMenu(tempWid);
	}
}
