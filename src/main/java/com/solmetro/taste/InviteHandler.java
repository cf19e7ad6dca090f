/*
 * Redraws the invite list on any message, such as the one InviteSendThread posts after a
 * confirmation; it does nothing while no adapter exists.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class InviteHandler extends Handler {
	final YaoqingPfActivity activity;
	
	InviteHandler(YaoqingPfActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if(activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}	
}
