/*
 * Builds fixed app folders under FileUtils.getRootPath() and writes byte arrays to files. Each
 * get...Dir method returns the root plus "UU/<Name>/", ending in a slash, and creates the folder
 * before returning, so callers can append a file name directly.
 */
package com.solmetro.classes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

	public static String getImageDir() {

		String dir = "";

		if (FileUtils.hasExternalStorage()) {
			dir = FileUtils.getRootPath() + "UU" + "/Image/";
		} else {
			dir = FileUtils.getRootPath() + "UU" + "/Image/";
		}

		// Runs on every call; mkdirs is skipped when the folder already exists.
		ensureDir(dir);

		return dir;

	}

	/**
	 * Replaces the whole file with data, creating missing parent folders and the file first.
	 */
	public static void saveFile(String path, byte[] data) {
		FileOutputStream fos = null;
		try {
			File f = new File(path);
			if (!f.isFile()) {
				// path must contain a '/'. The parent folder is everything before the last one,
				// e.g. "a/b/c.jpg" gives "a/b". Without a slash, substring(0, -1) throws, and that
				// exception is not caught here.
				String dir = path.substring(0, path.lastIndexOf("/"));
				File dirf = new File(dir);
				dirf.mkdirs();
				f.createNewFile();
			}
			fos = new FileOutputStream(f);
			// data must not be null; the write length is taken from the array.
			fos.write(data, 0, data.length);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Open or write failures end the method without a signal to the caller. They are
			// printed, as is an error on close.
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	public static String getBase64ImageDir() {

		String dir = "";

		if (FileUtils.hasExternalStorage()) {
			dir = FileUtils.getRootPath() + "UU" + "/Base64Image/";
		} else {
			dir = FileUtils.getRootPath() + "UU" + "/Base64Image/";
		}

		ensureDir(dir);

		return dir;

	}

	public static String getCacheDir() {

		String dir = "";

		if (FileUtils.hasExternalStorage()) {
			dir = FileUtils.getRootPath() + "UU" + "/Cache/";
		} else {
			dir = FileUtils.getRootPath() + "UU" + "/Cache/";
		}

		ensureDir(dir);

		return dir;

	}

	public static String getVoiceDir() {

		String dir = "";

		if (FileUtils.hasExternalStorage()) {
			dir = FileUtils.getRootPath() + "UU" + "/Voice/";
		} else {
			dir = FileUtils.getRootPath() + "UU" + "/Voice/";
		}

		ensureDir(dir);

		return dir;

	}

	public static String getSaveDir() {
		String dir = "";

		if (FileUtils.hasExternalStorage()) {
			dir = FileUtils.getRootPath() + "UU" + "/Save/";
		} else {
			dir = FileUtils.getRootPath() + "UU" + "/Save/";
		}

		ensureDir(dir);

		return dir;
	}

	private static void ensureDir(String dir) {
		File f = new File(dir);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

}
