/*
 * Fetches an image value for the stored url from ServiceClient in the background. On the UI thread
 * it passes both the url and the fetched value to an ImageLoader that fills the given ImageView.
 * An empty result shows a network error toast instead.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.solmetro.classes.ImageLoader;

class ImageLoadTask extends AsyncTask
{

  public ImageLoadTask(MoreReplayBBsActivity moreReplayBBsActivity, String url, ImageView imageView)
  {
    this.activity = moreReplayBBsActivity;
    this.url = url;
    this.imageView = imageView;
    this.imageLoader = new ImageLoader(moreReplayBBsActivity, 1);
  }

  protected String fetchImageUrl(Void params[])
  {
    return (new ServiceClient()).getOldPic(this.url);
  }

  protected void showImage(String s)
  {
    // Only an empty string takes the toast branch; a null result goes to the image loader.
    if("".equals(s))
      ChatUtil.showNetworkErrorToast(this.activity);
    else
      this.imageLoader.displayImageWithFallback(this.url, s, this.imageView);
  }

  protected Object doInBackground(Object params[])
  {
    return fetchImageUrl(new Void[0]);
  }

  protected void onPostExecute(Object result)
  {
    showImage((String)result);
  }

  final MoreReplayBBsActivity activity;
  private ImageLoader imageLoader;
  private ImageView imageView;
  private String url;
}
