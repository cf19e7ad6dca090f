/*
 * When run, calls the activity's qqShare.a with the activity, the share Bundle and a new
 * QQShareListener, so the caller decides which thread does the call.
 */
package com.solmetro.taste;

import android.os.Bundle;

class QQShareRunnable implements Runnable {
	final ShareToQQActivity activity;
	private final Bundle params;

	QQShareRunnable(final ShareToQQActivity activity, Bundle params) {
		this.activity = activity;
		this.params = params;
	}

	public void run() {
		this.activity.qqShare.a(this.activity, this.params,
				new QQShareListener(this));
	}
}
