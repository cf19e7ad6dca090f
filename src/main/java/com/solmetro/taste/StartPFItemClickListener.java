/*
 * When a row is tapped, deletes the stored friend-request record for that request and user and
 * stores the request on the application object. It then opens MyStrangerPFInfoActivity with
 * isChange set to true.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.UnreadMessageDbHelper;
import com.solmetro.classes.ViewState;

/**
 * Click listener that handles tapping on a my-start-PF item.
 */
class StartPFItemClickListener implements AdapterView.OnItemClickListener {
	final MyStartPFActivity activity;

	StartPFItemClickListener(MyStartPFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView nameView = (TextView) view.findViewById(R.id.tv_lvheader_pfinfo_storename);
		// The ViewState comes from the store-name view's tag, so the list's adapter must set that
		// tag on every row.
		ViewState state = (ViewState) nameView.getTag();
		UnreadMessageDbHelper dbHelper = new UnreadMessageDbHelper(this.activity);
		dbHelper.deleteFriendRequest(state.getIndex(), this.activity.app.getUserId());
		// The list is redrawn after the database delete, before the next activity starts.
		this.activity.adapter.notifyDataSetChanged();
		// The request reaches the next activity through the application object, and only the
		// isChange flag travels as an intent extra.
		this.activity.app.setProfileInfo(state);
		Intent intent = new Intent(this.activity, MyStrangerPFInfoActivity.class);
		intent.putExtra("isChange", true);
		this.activity.startActivity(intent);
	}
}
