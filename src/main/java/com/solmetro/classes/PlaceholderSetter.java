package com.solmetro.classes;

import android.graphics.Bitmap;

/**
 * Posted to the main thread by BitmapLoadTask: puts the loaded bitmap into the request's view, or
 * the loader's placeholder when loading failed. Nothing is done when the view has meanwhile been
 * given another image.
 */
class PlaceholderSetter implements Runnable {

	private final ImageLoader loader;
	private final Bitmap bitmap;
	private final ImageRequest request;

	PlaceholderSetter(ImageLoader loader, Bitmap bitmap, ImageRequest request) {
		this.loader = loader;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public void run() {
		if (loader.isViewRequestCurrent(request)) {
			return;
		}
		if (bitmap != null) {
			request.view.setImageBitmap(bitmap);
		} else {
			loader.showPlaceholder(request.view);
		}
	}
}
