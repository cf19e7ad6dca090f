package com.solmetro.taste;

class QQShareListener implements com.tencent.tauth.b{
	final QQShareRunnable parent;

	QQShareListener(QQShareRunnable paramQQShareRunnable) {

		this.parent = paramQQShareRunnable;
	}

	/**
	 * The no-argument a() does nothing. The other two toast paramd.b or the result.
	 */
	public void a() {
	}

	public void a(com.tencent.tauth.d paramd) {
		ToastHelper.showLogToast(parent.activity, "onError: " + paramd.b, "e");
	}

	/**
	 * paramObject must be non-null because toString is called on it.
	 */
	public void a(Object paramObject) {
		ToastHelper.showToast(parent.activity,
				"onComplete: " + paramObject.toString());
	}
}
