/*
 * Runs on the worker thread that ImageGridAdapter.loadImages starts. It decodes every PhotoCache
 * path from position onward, appends each bitmap to PhotoCache.bitmaps, saves a copy under the
 * file's base name, and posts what 1 to the adapter's handler after each image so the grid redraws
 * as photos arrive.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.os.Message;

import com.solmetro.util.ImageFileSaver;
import com.solmetro.util.PhotoCache;

import java.io.IOException;

class BitmapLoadRunnable implements Runnable {
	private final ImageGridAdapter adapter;

	BitmapLoadRunnable(ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void run() {
		// PhotoCache.position counts the paths already decoded, and the loop ends once it reaches
		// the list size.
		while (PhotoCache.position != PhotoCache.paths.size()) {
			try {
				String path = PhotoCache.paths.get(PhotoCache.position);
				System.out.println(path);
				Bitmap bm = PhotoCache.decodeBitmap(path);
				PhotoCache.bitmaps.add(bm);
				// The saved name is the text between the last slash and the last dot, so
				// /sd/DCIM/a.b.jpg gives a.b.
				ImageFileSaver.saveBitmap(bm, "" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
				PhotoCache.position++;
				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);
			} catch (IOException e) {
				e.printStackTrace();
				// On failure the path is removed instead of advancing position, so the next path
				// slides into the same index and is tried on the next pass.
				PhotoCache.paths.remove(PhotoCache.position);
			}
		}

		// A final refresh is posted even when there was nothing left to load.
		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
	}
}
