/*
 * Asks the service for an image by URL in the background. It then shows the image in the given
 * ImageView with a white background, or shows a network error toast if the service returns an
 * empty string. Each task creates its own ImageLoader.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.solmetro.classes.ImageLoader;

class LoadImageTask3 extends AsyncTask {
  final MyNearlyBBSListActivity activity;
  private ImageView imageView;
  private ImageLoader imageLoader;
  private String url;

  public LoadImageTask3(MyNearlyBBSListActivity activity, String url2, ImageView imageView2) {
    super();
    this.activity = activity;
    this.url = url2;
    this.imageView = imageView2;
    // The value 1 is passed to ImageLoader unchanged.
    this.imageLoader = new ImageLoader(activity, 1);
  }

  protected String fetchImage(Void[] params) {
    return new ServiceClient().getOldPic(this.url);
  }

  protected void onImageLoaded(String result) {
    if ("".equals(result)) {
      ChatUtil.showNetworkErrorToast(this.activity);
      return;
    }
    this.imageLoader.displayImageWithFallback(this.url, result, this.imageView);
    this.imageView.setBackgroundColor(Color.parseColor("#ffffff"));
  }

  protected Object doInBackground(Object[] params) {
    return fetchImage((Void[]) params);
  }

  protected void onPostExecute(Object result) {
    onImageLoaded((String) result);
  }
}
