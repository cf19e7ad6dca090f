// Stand-in for the Baidu map SDK's BMapManager: records init/start/stop; the key cannot be checked
// without the vendor's server, so the listener is told the permission check failed.
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {

	// Non-zero permission state: the map key was not authorised.
	private static final int ERROR_PERMISSION_DENIED = 300;

	private final Context context;
	private MKGeneralListener listener;
	private boolean initialized = false;
	private boolean started = false;

	public BMapManager(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the listener and reports the permission state to it on the main thread.
	 */
	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		initialized = true;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					BMapManager.this.listener.onGetPermissionState(ERROR_PERMISSION_DENIED);
				}
			});
		}
		return true;
	}

	public boolean start() {
		if (!initialized) {
			return false;
		}
		started = true;
		return true;
	}

	public boolean stop() {
		if (!started) {
			return false;
		}
		started = false;
		return true;
	}
}
