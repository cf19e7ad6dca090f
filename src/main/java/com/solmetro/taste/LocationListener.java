/*
 * Receives location fixes and stores GPS, network or cached fixes on the application; any other
 * fix type falls back to the last saved location through loadUserInfo. A one-shot callback
 * handler, if given, gets 1 on success or -1 on failure and is then dropped. The first good fix
 * starts the upload and nearby-city threads, saves the coordinates to preferences and stops
 * locating, as does any failed fix. Fixes are ignored while app.locationPaused is set.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

public class LocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (app.locationPaused) {
			return;
		}
		if (location.getLocType() == BDLocation.TypeGpsLocation
				|| location.getLocType() == BDLocation.TypeNetWorkLocation
				|| location.getLocType() == BDLocation.TypeCacheLocation) {
			app.setLatitude(location.getLatitude());
			app.setLongitude(location.getLongitude());

			if (callbackHandler != null) {
				Message message = callbackHandler.obtainMessage();
				message.what = 1;
				callbackHandler.sendMessage(message);
				// Cleared so later fixes do not message the same handler again.
				callbackHandler = null;
			}
			if (app.firstLocation) {
				app.firstLocation = false;
				new LocationUpdateThread(app).start();
				new NearbyLocationThread(this).start();
				app.saveUserPrefs();
				app.userPrefs.edit()
						.putString("Longitude",
								String.valueOf(location.getLongitude()))
						.commit();
				app.userPrefs.edit()
						.putString("Latitude",
								String.valueOf(location.getLatitude())).commit();
				// Stops the client passed to the two-argument constructor, or else the
				// application's own client.
				if (locationClient != null) {
					locationClient.stop();
				} else {
					app.locationClient.stop();
				}
			}
		} else {
			Toast.makeText(app, "定位不成功，将加载上一次定位的结果.",
					Toast.LENGTH_SHORT).show();
			app.loadUserInfo();
			if (locationClient != null) {
				locationClient.stop();
			} else {
				app.locationClient.stop();
			}
			if (callbackHandler != null) {
				Message message = callbackHandler.obtainMessage();
				message.what = -1;
				callbackHandler.sendMessage(message);
				callbackHandler = null;
			}
		}
	}
	
	final GoodTasteApplication app;
	public LocationClient locationClient;
	public Handler callbackHandler;

	public LocationListener(GoodTasteApplication app) {
		this.app = app;
	}

	public LocationListener(GoodTasteApplication app, LocationClient locationClient,
			Handler callbackHandler) {
		this.app = app;
		this.locationClient = locationClient;
		this.callbackHandler = callbackHandler;
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
