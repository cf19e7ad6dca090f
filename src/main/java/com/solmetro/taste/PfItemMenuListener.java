/*
 * Handles picks from the long-press dialog for one row, using the ViewState stored in the row's
 * name view tag. Index 1 removes the entries with the same index from dataList, asks the server to
 * delete them and refreshes the list. Index 0 stores the ViewState as profile info and opens
 * FaqiyuefanActivity. Indexes 2 and 3 store it the same way, then load the unconfirmed or the
 * confirmed answer list. The indexes follow the order of the four strings in
 * PfItemLongClickListener.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

class PfItemMenuListener implements DialogInterface.OnClickListener {
	final PfItemLongClickListener listener;
	private final View itemView;
	
	PfItemMenuListener(PfItemLongClickListener longClickListener, View view) {
		listener = longClickListener;
		itemView = view;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		TextView nameView = (TextView)itemView.findViewById(R.id.tv_lv_item_cantingming);
		ViewState tempViewState = (ViewState)nameView.getTag();
		if(which == 1) {
			for(int tempcount = 0; tempcount < listener.activity.dataList.size(); tempcount++) {
				// Matching is by getIndex, not by object identity; each match gets its own server
				// delete and list refresh.
				if(tempViewState.getIndex() == ((ViewState)listener.activity.dataList.get(tempcount)).getIndex()) {
					listener.activity.dataList.remove(tempcount);
					(new OrderStatusTask(listener.activity)).execute(new Integer[]{tempViewState.getIndex()});
					listener.activity.adapterHolder.notifyDataSetChanged();
				}
			}
		} 
		else if(which == 0) {
			// The ViewState is handed over through the app object rather than the Intent.
			listener.activity.app.setProfileInfo(tempViewState);
			Intent intent = new Intent(listener.activity, FaqiyuefanActivity.class);
			listener.activity.startActivity(intent);
		} 
		else if(which == 2) {
			listener.activity.app.setProfileInfo(tempViewState);
			(new UnconfirmedListTask(listener.activity)).execute(new Integer[]{tempViewState.getIndex()});
		} 
		else if(which == 3) {
			listener.activity.app.setProfileInfo(tempViewState);
			(new ConfirmedListTask(listener.activity)).execute(new Integer[]{tempViewState.getIndex()});
		}
	}
}
