/*
 * Sends a points update for a member number on a worker thread. It reports the outcome to the
 * fragment's handler as message 2 on success and 3 on failure, so the UI reacts on the handler's
 * thread.
 */
package com.solmetro.fragment;

import com.solmetro.taste.ServiceClient;

class PointsExchangeThread extends Thread {
	final PersonCenterFragment fragment;
	int memberNo;
	int points;

	PointsExchangeThread(PersonCenterFragment fragment, int memberNo, int points) {
		super();
		this.fragment = fragment;
		this.memberNo = memberNo;
		this.points = points;
	}

	@Override
	public void run() {
		ServiceClient serviceClient = new ServiceClient();
		if (serviceClient.updateOrCreateInfo(memberNo + "", points))
			fragment.handler.sendEmptyMessage(2);
		else
			fragment.handler.sendEmptyMessage(3);
	}
}
