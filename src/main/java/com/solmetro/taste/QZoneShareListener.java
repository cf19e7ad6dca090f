/*
 * Reports the QZone share outcome as toasts on the host activity. The no-argument a() shows a
 * cancel message, the error callback shows error.b through a log toast, and the object callback
 * shows the response text.
 */
package com.solmetro.taste;

import android.app.Activity;

class QZoneShareListener implements com.tencent.tauth.b{
	final QZoneShareRunnable parent;
	private final Activity hostActivity;

	QZoneShareListener(QZoneShareRunnable parent, Activity activity) {

		this.parent = parent;
		hostActivity = activity;
	}

	public void a() {
		ToastHelper.showToast(hostActivity, "onCancel: ");
	}

	public void a(com.tencent.tauth.d error) {
		ToastHelper.showLogToast(hostActivity, "onError: " + error.b, "e");
	}

	/**
	 * response must be non-null because toString is called on it.
	 */
	public void a(Object response) {
		ToastHelper.showToast(hostActivity,
				"onComplete: " + response.toString());
	}
}
