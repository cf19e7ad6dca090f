/*
 * Looks up the city for the application's current coordinates and stores it; a null result leaves
 * the stored city unchanged.
 */
package com.solmetro.taste;

class NearbyLocationThread extends Thread {

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		ShopInfo shopInfo = service.getCityByPosition(listener.app.getLatitude(), listener.app.getLongitude());
		if (shopInfo != null) {
			listener.app.setLocaCity(shopInfo);
		}
	}
	
	final LocationListener listener;
	
	NearbyLocationThread(LocationListener listener) {
		this.listener = listener;
	}

}
