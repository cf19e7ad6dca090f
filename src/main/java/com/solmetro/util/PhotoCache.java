package com.solmetro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for a post or an album upload, shared by the pick, preview and upload
 * screens: paths holds the chosen files, bitmaps their decoded previews in the same order, and
 * position how many paths already have a bitmap (the loader threads work from there to the end
 * of paths). startIndex is the page the preview opens on; needsReset is cleared when the
 * multi-select screen adds its choice.
 */
public class PhotoCache {

	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<String> paths = new ArrayList<String>();
	public static int position = 0;
	public static int startIndex = 0;
	public static boolean needsReset = true;

	public static void clear() {
		bitmaps.clear();
		paths.clear();
		position = 0;
	}

	/**
	 * Decodes the file halving its size until both sides are at most 1000 pixels.
	 */
	public static Bitmap decodeBitmap(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		while (options.outWidth / sample > 1000 || options.outHeight / sample > 1000) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		in = new BufferedInputStream(new FileInputStream(path));
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}
}
