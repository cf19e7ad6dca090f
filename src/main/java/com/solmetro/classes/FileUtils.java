package com.solmetro.classes;

import android.content.Context;
import android.os.Environment;

import com.solmetro.taste.GoodTasteApplication;

import java.io.File;

/**
 * Storage root and screen helpers. getRootPath() always ends with a separator, so callers append
 * "UU/..." directly.
 */
public class FileUtils {

	/**
	 * True when the external storage is mounted and writable.
	 */
	public static boolean hasExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The external storage folder when it is mounted, otherwise the app's private files folder.
	 */
	public static String getRootPath() {
		File root;
		if (hasExternalStorage()) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = GoodTasteApplication.getAppContext().getFilesDir();
		}
		return root.getAbsolutePath() + File.separator;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
