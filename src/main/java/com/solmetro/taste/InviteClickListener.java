/*
 * Click handler for the invite screen: the back view finishes the activity, and the confirmed-list
 * view opens MyInvitedPleaseFoodSureActivity. Any other id does nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class InviteClickListener implements View.OnClickListener {
	final YaoqingPfActivity activity;
	
	InviteClickListener(YaoqingPfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View contentView) {
		Intent intent = null;
		switch(contentView.getId()) {		
			case R.id.ll_pleasefooeinvit_back:
				activity.finish();
				break;
			case R.id.tv_pleasefoodinvit_surelist:
				intent=new Intent(activity,MyInvitedPleaseFoodSureActivity.class);
				activity.startActivity(intent);
				break;
		}
	}
}
