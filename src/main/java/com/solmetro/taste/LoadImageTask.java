/*
 * Fetches a string for one image url off the UI thread through ServiceClient.getOldPic. Back on
 * the UI thread, an empty result shows a network error toast; anything else passes the url and
 * that string to ImageLoader.displayImageWithFallback and gives the view a white background.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.solmetro.classes.ImageLoader;

class LoadImageTask extends AsyncTask<Void, Void, String> {
	final UserPhotoActivity activity;

	private ImageLoader imageLoader;
	private ImageView imageView;
	private String url;

	public LoadImageTask(UserPhotoActivity userPhotoActivity, String url,
			ImageView imageView) {
		activity = userPhotoActivity;
		this.url = url;
		this.imageView = imageView;
		imageLoader = new ImageLoader(activity, 1);
	}

	protected String fetchText(Void... params) {
		ServiceClient client = new ServiceClient();
		return client.getOldPic(url);
	}

	protected void applyText(String result) {
		if ("".equals(result)) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			imageLoader.displayImageWithFallback(url, result, imageView);
			imageView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchText(params);
	}

	@Override
	protected void onPostExecute(String result) {
		applyText(result);
	}
}
