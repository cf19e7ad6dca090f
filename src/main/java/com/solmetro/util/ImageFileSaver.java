package com.solmetro.util;

import android.graphics.Bitmap;

import com.solmetro.classes.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps JPEG copies of the picked photos (see PhotoCache) in one folder, named
 * prefix + name + ".JPEG". clear() empties the folder once the photos were sent or dropped.
 */
public class ImageFileSaver {

	public static String prefix = FileUtils.getRootPath() + "UU/Photo/";

	public static void saveBitmap(Bitmap bitmap, String name) {
		File dir = new File(prefix);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, name + ".JPEG"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void deleteFile(String fileName) {
		File file = new File(prefix + fileName);
		if (file.isFile()) {
			file.delete();
		}
	}

	public static void clear() {
		File[] files = new File(prefix).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
