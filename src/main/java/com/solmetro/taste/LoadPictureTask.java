/*
 * Asks ServiceClient.getOldPic in the background for the file name behind an image url. Then, on
 * the UI thread, it hands the url and name to the activity's thumbLoader for the given ImageView.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

class LoadPictureTask extends AsyncTask<Void, Void, String>{
	final YouYouQuanActivity activity;

	private String url;
	private ImageView imageView;
	
	public LoadPictureTask(YouYouQuanActivity activity,String url,ImageView imageView){
		this.activity = activity;
		this.url = url;
		this.imageView = imageView;
	}

	protected String fetchInBackground(Void... params) {
		ServiceClient client = new ServiceClient();
		return client.getOldPic(url);
	}

	protected void onFetched(String fileName) {
		// A null name, an empty string and the text "null" all count as failure and show the
		// network error toast instead.
		if (fileName != null && !"".equals(fileName) && !"null".equals(fileName)){
			activity.thumbLoader.loadImage(url, fileName, imageView);
			imageView.setBackgroundColor(Color.parseColor("#ffffff"));
		}else{
			ChatUtil.showNetworkErrorToast(activity);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.fetchInBackground(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		this.onFetched(result);
	}
	
}
