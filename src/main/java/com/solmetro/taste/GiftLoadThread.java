/*
 * Loads the gift list on a background thread and stores it on the activity. It then signals the
 * activity's handler with message 0 if the list is null, or 1 otherwise.
 */
package com.solmetro.taste;

class GiftLoadThread extends Thread {

	final StrangerClickListener owner;

	GiftLoadThread(StrangerClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		ServiceClient client = new ServiceClient();
		owner.activity.giftList = client.getGifsList();
		if (owner.activity.giftList == null) {
			owner.activity.resultHandler.sendEmptyMessage(0);
		} else {
			owner.activity.resultHandler.sendEmptyMessage(1);
		}	
	}

}
