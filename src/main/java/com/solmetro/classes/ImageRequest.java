package com.solmetro.classes;

import android.widget.ImageView;

/**
 * One pending image load of ImageLoader: the address to show, an optional second source
 * (another address or the Base64 text of the image) and the view it is meant for.
 */
public class ImageRequest {

	public String primaryUrl;
	public String fallbackUrl;
	public ImageView view;

	public ImageRequest(String primaryUrl, String fallbackUrl, ImageView view) {
		this.primaryUrl = primaryUrl;
		this.fallbackUrl = fallbackUrl;
		this.view = view;
	}
}
