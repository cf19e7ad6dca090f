/*
 * Fetches the list for the activity's user from the server, replaces activity.items with the
 * result, and sends the activity's handler 1 on success or 0 when the result is null; nothing is
 * sent if the handler is null.
 */
package com.solmetro.taste;

class LoadBaseJfThread extends Thread {

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		
			activity.items = service.getBaseJfList(activity.app.getUserId());
			if (activity.handler != null) { 
				if (activity.items == null) {
					activity.handler.sendEmptyMessage(0);
				} else {
					activity.handler.sendEmptyMessage(1);
				}
			}
			
	}
	
	final GetBaseJfFromActivity activity;
	LoadBaseJfThread(GetBaseJfFromActivity activity) {
		this.activity = activity;
	}

}
