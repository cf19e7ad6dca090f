package com.solmetro.classes;

import com.tencent.weibo.sdk.android.api.adapter.GalleryAdapter;
import com.tencent.weibo.sdk.android.model.ImageInfo;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import org.json.JSONObject;

class GalleryCallback implements HttpCallback {
	final ReAddActivity activity;

	GalleryCallback(ReAddActivity paramReAddActivity) {
		this.activity = paramReAddActivity;
	}

	/**
	 * A null result only dismisses the dialog. An expired result returns silently and leaves the
	 * dialog as it is.
	 */
	public void onResult(Object paramObject) {
		ModelResult localModelResult = (ModelResult) paramObject;
		if (localModelResult != null) {
			if (localModelResult.isExpires())
				return;
			if (localModelResult.isSuccess())
				try {
					JSONObject localJSONObject1 = (JSONObject) localModelResult
							.getObj();
					JSONObject localJSONObject2 = localJSONObject1
							.getJSONObject("data");
					ImageInfo localImageInfo = new ImageInfo();
					localImageInfo.setImagePath(localJSONObject2
							.getString("minipic"));
					localImageInfo.setImageName(localJSONObject2
							.getString("title"));
					localImageInfo.setPlayPath(localJSONObject2
							.getString("real"));
					// The item is appended to the activity's shared list. A new adapter is then
					// built over the whole list each time a result arrives.
					this.activity.imageList.add(localImageInfo);
					GalleryAdapter localGalleryAdapter = new GalleryAdapter(
							this.activity.getApplicationContext(),
							this.activity.dialog, this.activity.imageList);
					this.activity.gallery.setAdapter(localGalleryAdapter);
					return;
				} catch (Exception localException) {
					localException.printStackTrace();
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
