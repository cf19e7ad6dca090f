/*
 * Holds the image view of one grid cell and is stored as the view's tag, so ImageGridAdapter can
 * reuse cells without calling findViewById again.
 */
package com.solmetro.taste;

import android.widget.ImageView;

public class ImageViewHolder {
	public ImageView imageView;
	final ImageGridAdapter adapter;

	public ImageViewHolder(ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
