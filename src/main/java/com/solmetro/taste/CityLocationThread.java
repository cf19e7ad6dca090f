/*
 * Resolves the app's stored coordinates to a city on a background thread, then records it and
 * notifies the activity's handler.
 */
package com.solmetro.taste;

import android.os.Message;

class CityLocationThread extends Thread {
	
	final SelectCityLocationListener locationListener;
	
	CityLocationThread(SelectCityLocationListener locationListener){
		this.locationListener = locationListener;
	}

	@Override
	public void run() {
		ServiceClient service = new ServiceClient();
		ShopInfo shopInfo = service.getCityByPosition(locationListener.activity.app.getLatitude(), locationListener.activity.app.getLongitude());
		
		if (shopInfo != null) {
			// The city is stored before the message is sent, so the handler reads this city; a
			// null result posts nothing.
			locationListener.activity.app.setLocaCity(shopInfo);
			Message msg = locationListener.activity.handler.obtainMessage();
			msg.what = 1;
			msg.sendToTarget();
		}
	}
}
