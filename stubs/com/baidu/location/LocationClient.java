// Stand-in for the Baidu location SDK's LocationClient: tracks start/stop and keeps its listeners;
// each request is answered on the main thread with the device's last known position from Android's
// LocationManager (its GPS provider), or, when the device has none, with a "no fix" location
// (type BDLocation.TypeServerError, no coordinates).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started = false;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * Starts the client; like a real start, this asks for one fix.
	 */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Asks for a fix: 0 when asked, 1 when the client is not started. The answer goes to the
	 * listeners unless the client is stopped first.
	 */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				BDLocation location = new BDLocation();
				location.locType = BDLocation.TypeServerError;
				android.location.Location known = ((android.location.LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE))
						.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
				if (known != null) {
					location.locType = BDLocation.TypeGpsLocation;
					location.latitude = known.getLatitude();
					location.longitude = known.getLongitude();
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
		return 0;
	}
}
