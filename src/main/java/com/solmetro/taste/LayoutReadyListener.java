/*
 * Waits for the first global layout of EditImageActivity's image view, unregisters itself so it
 * runs only once, and then lets the activity read the image's on-screen location.
 */
package com.solmetro.taste;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final EditImageActivity activity;

	LayoutReadyListener(EditImageActivity activity) {
		super();
		this.activity = activity;
	}

	public void onGlobalLayout() {
		activity.imageView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		activity.loadImageLocation();
	}
}
