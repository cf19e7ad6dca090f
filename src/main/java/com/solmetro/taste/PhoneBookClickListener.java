/*
 * Opens DianhuabenActivity when the icon next to the call tab's number display is tapped; the
 * intent carries no data.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class PhoneBookClickListener implements View.OnClickListener {

	final MainTabFragment fragment;
	
	PhoneBookClickListener(MainTabFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(android.view.View view) {
		 Intent intent = new Intent(fragment.getActivity(), DianhuabenActivity.class);
		 fragment.startActivity(intent);
	
		
	}
}
