/*
 * When run, calls the activity's qzoneShare.a with the separately passed host activity and the
 * Bundle. The listener gets that same host activity, so its toasts appear on the host, which need
 * not be the share screen.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;

class QZoneShareRunnable implements Runnable {
	private final Activity hostActivity;
	private final Bundle params;
	final ShareToQZoneActivity activity;

	QZoneShareRunnable(final ShareToQZoneActivity activity,
			Activity hostActivity, Bundle params) {
		this.activity = activity;
		this.hostActivity = hostActivity;
		this.params = params;
	}

	public void run() {
		this.activity.qzoneShare.a(this.hostActivity, this.params, new QZoneShareListener(this, hostActivity));
	}
}
