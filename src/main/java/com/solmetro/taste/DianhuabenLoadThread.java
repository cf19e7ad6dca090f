/*
 * Loads contacts through DianhuabenActivity.loadContacts on this thread and stores them on the
 * application.
 */
package com.solmetro.taste;

class DianhuabenLoadThread extends Thread {

	@Override
	public void run() {
		app.setContacts(DianhuabenActivity.loadContacts(app));
	}
	
	final GoodTasteApplication app;
	
	DianhuabenLoadThread(GoodTasteApplication app) {
		this.app = app;
	}

}
