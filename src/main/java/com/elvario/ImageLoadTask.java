/*
 * Fetches one image off the main thread through ImageLoader and stores it in
 * GameResources.imageMap under its URL. Execute it with (Context, URL String, ImageLoadTask);
 * doInBackground passes these to loadImage, and onPostExecute clears the parent reference.
 */
package com.elvario;

import android.R;
import android.content.Context;
import android.os.AsyncTask;

import com.solmetro.classes.ImageLoader;

/**
 * Image loading task
 */
public class ImageLoadTask extends AsyncTask {

    private Context context;
    private ImageLoadTask parentTask;

    protected String loadImage(Object... params) {
        // Params are cast by position, so a wrong order or wrong types throw ClassCastException.
        context = (Context) params[0];
        String imageUrl = (String) params[1];
        parentTask = (ImageLoadTask) params[2];
        // The URL is listed before the fetch finishes, so loadedKeys also covers images still
        // being fetched.
        GameResources.loadedKeys.add(imageUrl);
        GameResources.imageMap.put(imageUrl, ImageLoader.getInstance(context).getBitmap(imageUrl));
        return "";
    }

    protected void clearParent(String success) {
        super.onPostExecute(success);
        parentTask = null;
    }

    protected void reportProgress(R.integer... value) {
        super.onProgressUpdate(value);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadImage(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        clearParent((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((R.integer[]) values);
    }
}
