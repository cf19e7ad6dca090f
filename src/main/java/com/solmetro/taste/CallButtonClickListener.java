/*
 * Handles the quick-dial button: it copies the number typed in the fragment's display into the
 * application as the dial number, then opens OutgoingCallActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.kicall.OutgoingCallActivity;

class CallButtonClickListener implements View.OnClickListener {

	final MainTabFragment fragment;
	CallButtonClickListener(MainTabFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(android.view.View view) {
		// The intent carries no extras, so the number is handed over only through the application
		// object and must be set before the activity starts.
		fragment.app.setDialNumber(fragment.numberDisplay.getText().toString());
		Intent intent = new Intent(fragment.getActivity(), OutgoingCallActivity.class);
		fragment.startActivity(intent);
		
	};
}
