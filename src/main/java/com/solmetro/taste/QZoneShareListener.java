package com.solmetro.taste;

import android.app.Activity;

/**
 * All toasts go to the host activity. Unlike QQShareListener, the no-argument a() also shows a
 * toast.
 */
class QZoneShareListener implements com.tencent.tauth.b{
	final QZoneShareRunnable parent;
	private final Activity hostActivity;

	QZoneShareListener(QZoneShareRunnable paramQZoneShareRunnable, Activity paramActivity) {

		this.parent = paramQZoneShareRunnable;
		hostActivity = paramActivity;
	}

	public void a() {
		ToastHelper.showToast(hostActivity, "onCancel: ");
	}

	public void a(com.tencent.tauth.d paramd) {
		ToastHelper.showLogToast(hostActivity, "onError: " + paramd.b, "e");
	}

	/**
	 * paramObject must be non-null because toString is called on it.
	 */
	public void a(Object paramObject) {
		ToastHelper.showToast(hostActivity,
				"onComplete: " + paramObject.toString());
	}
}
