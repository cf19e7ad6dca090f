package com.solmetro.taste;

class QQShareListener implements com.tencent.tauth.b{
	final QQShareRunnable parent;

	QQShareListener(QQShareRunnable parent) {

		this.parent = parent;
	}

	/**
	 * The no-argument a() does nothing. The other two toast error.b or the result.
	 */
	public void a() {
	}

	public void a(com.tencent.tauth.d error) {
		ToastHelper.showLogToast(parent.activity, "onError: " + error.b, "e");
	}

	/**
	 * response must be non-null because toString is called on it.
	 */
	public void a(Object response) {
		ToastHelper.showToast(parent.activity,
				"onComplete: " + response.toString());
	}
}
