/*
 * Decodes every pending path in PhotoCache.paths from PhotoCache.position onward. Each bitmap is
 * appended to PhotoCache.bitmaps and saved, and a what=1 message is posted so the activity's
 * handler redraws. One more message is sent after the loop ends.
 */
package com.solmetro.taste;

import android.graphics.Bitmap;
import android.os.Message;

import com.solmetro.util.ImageFileSaver;
import com.solmetro.util.PhotoCache;

import java.io.IOException;

class PhotoDownloadRunnable implements Runnable {
	final UserPhotoActivity activity;

	PhotoDownloadRunnable(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
	}

	@Override
	public void run() {
		while (PhotoCache.position != PhotoCache.paths.size()) {
			try {
				String path = PhotoCache.paths.get(PhotoCache.position);
				System.out.println(path);
				Bitmap bp = PhotoCache.decodeBitmap(path);
				PhotoCache.bitmaps.add(bp);
				ImageFileSaver.saveBitmap(bp,
						""
								+ path.substring(path.lastIndexOf("/") + 1,
										path.lastIndexOf(".")));
				PhotoCache.position++;
				Message msg = new Message();
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} catch (IOException e) {
				e.printStackTrace();
				// Position is not advanced, so the next path, which has moved into the same index,
				// is tried next.
				PhotoCache.paths.remove(PhotoCache.position);
			}
		}
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
