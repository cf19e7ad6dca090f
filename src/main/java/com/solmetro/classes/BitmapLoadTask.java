/*
 * Worker-thread job that loads one request's bitmap through the loader, caches it, and hands it to
 * a PlaceholderSetter run on the UI thread.
 */
package com.solmetro.classes;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapLoadTask implements Runnable  {
    ImageRequest request;
    final ImageLoader loader;
    BitmapLoadTask(ImageLoader p_loader, ImageRequest p_request) {
        loader = p_loader;
        request = p_request;
    }

    @Override
    public void run() {
        if (loader.isViewRequestCurrent(request))
            return;
        //得到放入到内存中的bitmap
        Bitmap bitmap = loader.loadBitmap(request.primaryUrl, request.fallbackUrl);
        // The cache key is primaryUrl when loader.urlFirst is set and primaryUrl is non-null,
        // otherwise fallbackUrl.
        if (loader.urlFirst && request.primaryUrl!=null) {
            loader.memoryCache.put(request.primaryUrl, bitmap);
        } else {
            loader.memoryCache.put(request.fallbackUrl, bitmap);
        }
        if (loader.isViewRequestCurrent(request))
            return;

        //把bitmap显示到视图中(通过Activity)
        PlaceholderSetter setter = new PlaceholderSetter(loader, bitmap, request);
        // The view's context must be an Activity, or this cast throws.
        Activity a = (Activity)request.view.getContext();
        a.runOnUiThread(setter);
    }
}
