/*
 * Starts a new InviteSendThread for the ViewState tagged on the clicked confirm button, so the
 * send runs off the UI thread.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.classes.ViewState;

class InviteConfirmClickListener implements View.OnClickListener {
	final InviteListAdapter adapter;
	
	InviteConfirmClickListener(InviteListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View contentView) {
		ViewState info = 
				(ViewState) contentView.getTag();
		
		Thread sendThread = new InviteSendThread(adapter.activity, info);
		sendThread.start();		
	}
}
