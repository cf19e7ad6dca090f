package com.solmetro.taste;

import android.graphics.Bitmap;
import android.os.Message;

import com.solmetro.image.ImageFileSaver;
import com.solmetro.image.PhotoCache;

import java.io.IOException;

class BitmapLoadRunnable implements Runnable {
	private final ImageGridAdapter adapter;

	BitmapLoadRunnable(ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void run() {
		while (PhotoCache.index != PhotoCache.paths.size()) {
			try {
				String path = PhotoCache.paths.get(PhotoCache.index);
				System.out.println(path);
				Bitmap bm = PhotoCache.load(path);
				PhotoCache.bitmaps.add(bm);
				ImageFileSaver.save(bm, "" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
				PhotoCache.index++;
				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
	}
}
