/*
 * Starts a call from a tapped call-log row. It reads the PfMessage that CallRecordAdapter tagged
 * on the row's name view, stores its number as the application's dial number and opens
 * OutgoingCallActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.kicall.OutgoingCallActivity;

class CallRecordItemClickListener implements AdapterView.OnItemClickListener {
	final MainTabFragment fragment;
	
	CallRecordItemClickListener(MainTabFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, android.view.View view,
			int position, long id) {
		TextView textView = (TextView) view
				.findViewById(R.id.tv_dianhuaxingming);
		PfMessage record = (PfMessage) textView.getTag();
		// The nickname field holds the phone number, as loadCallLog fills it.
		fragment.app.setDialNumber(record.getNickname());
		Intent intent = new Intent(fragment.getActivity(), OutgoingCallActivity.class);
		fragment.startActivity(intent);

		
	}
	
}
