/*
 * Handles the HTTP result of an image lookup for ReAddActivity. On success it reads the response's
 * data object into an ImageInfo, appends it to the activity's shared imageList and rebinds the
 * gallery. On a JSON error, or when the result is null, it dismisses the activity's dialog if it
 * is showing. An expired result returns with nothing changed.
 */
package com.solmetro.classes;

import com.tencent.weibo.sdk.android.api.adapter.GalleryAdapter;
import com.tencent.weibo.sdk.android.model.ImageInfo;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONObject;

class GalleryCallback implements HttpCallback {
	final ReAddActivity activity;

	GalleryCallback(ReAddActivity activity) {
		this.activity = activity;
	}

	public void onResult(Object result) {
		ModelResult modelResult = (ModelResult) result;
		if (modelResult != null) {
			if (modelResult.isExpires())
				return;
			if (modelResult.isSuccess())
				try {
					JSONObject json = (JSONObject) modelResult
							.getObj();
					JSONObject data = json
							.getJSONObject("data");
					ImageInfo imageInfo = new ImageInfo();
					// minipic becomes the image path, title the name, and real the play path.
					imageInfo.setImagePath(data
							.getString("minipic"));
					imageInfo.setImageName(data
							.getString("title"));
					imageInfo.setPlayPath(data
							.getString("real"));
					this.activity.imageList.add(imageInfo);
					// A new adapter is set over the whole list on each result, so entries added
					// earlier stay in the gallery.
					GalleryAdapter galleryAdapter = new GalleryAdapter(
							this.activity.getApplicationContext(),
							this.activity.dialog, this.activity.imageList);
					this.activity.gallery.setAdapter(galleryAdapter);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
						this.activity.dialog.dismiss();
					}
					return;
				}
		} else if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
			this.activity.dialog.dismiss();
		}
	}
}
