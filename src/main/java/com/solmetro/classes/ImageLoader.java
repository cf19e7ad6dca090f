package com.solmetro.classes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.solmetro.taste.R;
import com.solmetro.taste.ServiceClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's image loader. An image is named by an http(s) address, a local file path or (for
 * loaders of mode 1) the picture's Base64 text or a picture name that the server's GetOldPic
 * returns as Base64 text. Loaded
 * bitmaps are kept in the shared memory cache (BitmapCache) and as files in a cache folder:
 * FileStorage's Image folder for mode 0, its Base64Image folder for mode 1. Loading runs on a
 * small thread pool (BitmapLoadTask); the view shows the placeholder meanwhile and gets the
 * bitmap on the main thread (PlaceholderSetter). Only the newest request of a view is shown.
 *
 * placeholderType: 0 the default avatar (mode 0 loaders only), 1 the "no image" picture, 2 the
 * cover picked by category (约饭, KTV, 看电影, 运动健身), as PfInfoActivity does.
 */
public class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(5);
	private static ImageLoader instance;

	public BitmapCache memoryCache = new BitmapCache();
	public int placeholderType = 0;
	public String category;
	/** The memory cache key is the primary address when there is one. */
	public boolean urlFirst = true;

	private final int mode;
	private final int maxSize;
	private final Map<ImageView, ImageRequest> requests = Collections
			.synchronizedMap(new WeakHashMap<ImageView, ImageRequest>());
	/** Decode size asked for an address by a thumbnail call; others use maxSize. */
	private final Map<String, Integer> sizes = Collections
			.synchronizedMap(new HashMap<String, Integer>());

	public ImageLoader(Context context) {
		this(context, 0);
	}

	/**
	 * The context may be null (fragments build their loader before they are attached).
	 */
	public ImageLoader(Context context, int mode) {
		this.mode = mode;
		maxSize = Math.max(480, Resources.getSystem().getDisplayMetrics().widthPixels);
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	public void displayImage(String url, ImageView view) {
		display(url, null, view, 0);
	}

	/**
	 * small: decode a thumbnail (a third of the screen width) instead of a screen-wide image.
	 */
	public void displayImage(String url, ImageView view, boolean small) {
		display(url, null, view, small ? maxSize / 3 : 0);
	}

	public void displayCachedImage(String url, ImageView view, boolean small) {
		display(url, null, view, small ? maxSize / 3 : 0);
	}

	public void loadImage(String url, ImageView view) {
		display(url, null, view, 0);
	}

	public void loadImage(String url, ImageView view, boolean small) {
		display(url, null, view, small ? maxSize / 3 : 0);
	}

	/**
	 * Decodes for a width x height box.
	 */
	public void loadImage(String url, ImageView view, int width, int height) {
		display(url, null, view, Math.max(width, height));
	}

	public void loadAvatar(String url, ImageView view, boolean small) {
		display(url, null, view, small ? maxSize / 3 : 0);
	}

	/**
	 * Shows url; when it is neither cached nor loadable, the image is taken from fallback (an
	 * address, or the Base64 text of the image as GetOldPic returns it) and cached under url.
	 */
	public void displayImageWithFallback(String url, String fallback, ImageView view) {
		display(url, fallback, view, 0);
	}

	public void loadImage(String url, String fallback, ImageView view) {
		display(url, fallback, view, 0);
	}

	/**
	 * Shows the image only when it is in the memory or file cache, and tells whether it did. The
	 * callers fetch it themselves otherwise.
	 */
	public boolean showCachedImage(String url, ImageView view, boolean small) {
		if (isEmpty(url)) {
			return false;
		}
		if (memoryCache.get(url) == null && !getCacheFile(url).exists()
				&& !new File(url).isFile()) {
			return false;
		}
		display(url, null, view, small ? maxSize / 3 : 0);
		return true;
	}

	/**
	 * Shows a cached image decoded for a width x height box (-1: the default size) at once, and
	 * tells whether there was one.
	 */
	public boolean displayScaledImage(String url, ImageView view, int width, int height) {
		if (isEmpty(url)) {
			return false;
		}
		File file = new File(url).isFile() ? new File(url) : getCacheFile(url);
		if (!file.exists()) {
			return false;
		}
		Bitmap bitmap = decodeSampled(file, Math.max(width, height) > 0 ? Math.max(width, height)
				: maxSize);
		if (bitmap == null) {
			return false;
		}
		requests.remove(view);
		view.setImageBitmap(bitmap);
		return true;
	}

	public Bitmap getMemoryBitmap(String url) {
		return memoryCache.get(url);
	}

	/**
	 * Blocking: from memory, else loaded (and cached). Call it off the main thread.
	 */
	public Bitmap getBitmap(String url) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap == null) {
			bitmap = loadBitmap(url, null);
			if (bitmap != null) {
				memoryCache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * Blocking: copies the image file of url (loading it first if needed) to path.
	 */
	public boolean saveImage(String url, String path) {
		if (isEmpty(url)) {
			return false;
		}
		File source = getCacheFile(url);
		if (!source.exists() && loadBitmap(url, null) == null) {
			return false;
		}
		try {
			File target = new File(path);
			target.getParentFile().mkdirs();
			InputStream in = new FileInputStream(source);
			try {
				copy(in, new FileOutputStream(target));
			} catch (IOException e) {
				in.close();
				throw e;
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Decodes the file at the largest power-of-two sampling that still leaves both sides at least
	 * maxSide long (smaller images are decoded whole). Null when the file is no image.
	 */
	public Bitmap decodeSampled(File file, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= maxSide
				&& options.outHeight / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	public void clearMemoryCache() {
		memoryCache.clear();
	}

	public void clearDiskCache() {
		File[] files = getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	public void clearCache() {
		clearMemoryCache();
		clearDiskCache();
	}

	/**
	 * Forgets the pending requests (their results are dropped) and empties the memory cache.
	 */
	public void release() {
		requests.clear();
		clearMemoryCache();
	}

	/**
	 * True when the view has meanwhile been given another request (or released), so this
	 * request's result must not be shown.
	 */
	boolean isViewRequestCurrent(ImageRequest request) {
		return requests.get(request.view) != request;
	}

	/**
	 * Blocking load: the local file, the cached file, a download, or the fallback source; the
	 * result is stored in the file cache. Null when no source gave an image.
	 */
	Bitmap loadBitmap(String primaryUrl, String fallbackUrl) {
		String key = isEmpty(primaryUrl) ? fallbackUrl : primaryUrl;
		if (isEmpty(key)) {
			return null;
		}
		Integer size = sizes.get(key);
		int side = size != null ? size.intValue() : maxSize;
		if (new File(key).isFile()) {
			return decodeSampled(new File(key), side);
		}
		File file = getCacheFile(key);
		if (!file.exists()) {
			if (isAddress(key)) {
				download(key, file);
			}
			if (!file.exists() && !isEmpty(primaryUrl) && !isEmpty(fallbackUrl)) {
				if (isAddress(fallbackUrl)) {
					download(fallbackUrl, file);
				} else {
					writeBase64(fallbackUrl, file);
				}
			}
			if (!file.exists() && mode == 1 && isEmpty(fallbackUrl) && !isAddress(key)) {
				// the picture's own Base64 text (a DDP record carries it so), else a stored picture's name
				writeBase64(key, file);
				if (file.exists() && decodeSampled(file, side) == null) {
					file.delete();
				}
			}
			if (!file.exists() && mode == 1 && isEmpty(fallbackUrl) && !isAddress(key)) {
				writeBase64(new ServiceClient().getOldPic(key), file);
			}
			if (!file.exists()) {
				return null;
			}
		}
		Bitmap bitmap = decodeSampled(file, side);
		if (bitmap == null) {
			file.delete();
		}
		return bitmap;
	}

	void showPlaceholder(ImageView view) {
		int resId = 0;
		if (placeholderType == 1) {
			resId = R.drawable.noimage;
		} else if (placeholderType == 2) {
			resId = "KTV".equals(category) ? R.drawable.test2
					: "看电影".equals(category) ? R.drawable.test3
					: "运动健身".equals(category) ? R.drawable.test4 : R.drawable.test1;
		} else if (mode == 0) {
			resId = R.drawable.usertouxiang_img;
		}
		if (resId != 0) {
			view.setImageResource(resId);
		}
	}

	/**
	 * size: the decode size for a thumbnail, 0 for the default.
	 */
	private void display(String url, String fallback, ImageView view, int size) {
		if (view == null) {
			return;
		}
		if (isEmpty(url) && isEmpty(fallback)) {
			requests.remove(view);
			showPlaceholder(view);
			return;
		}
		ImageRequest request = new ImageRequest(isEmpty(url) ? null : url, fallback, view);
		requests.put(view, request);
		String key = request.primaryUrl != null ? request.primaryUrl : fallback;
		if (size > 0) {
			sizes.put(key, Integer.valueOf(size));
		} else {
			sizes.remove(key);
		}
		Bitmap bitmap = memoryCache.get(urlFirst && request.primaryUrl != null ? request.primaryUrl
				: request.fallbackUrl);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		showPlaceholder(view);
		executor.execute(new BitmapLoadTask(this, request));
	}

	private File getCacheDir() {
		return new File(mode == 1 ? FileStorage.getBase64ImageDir() : FileStorage.getImageDir());
	}

	private File getCacheFile(String key) {
		return new File(getCacheDir(), String.valueOf(key.hashCode()));
	}

	private static boolean isEmpty(String url) {
		return url == null || url.length() == 0 || "null".equals(url);
	}

	private static boolean isAddress(String url) {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	private static void download(String address, File file) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				copy(connection.getInputStream(), new FileOutputStream(file));
			}
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Base64 text as GetOldPic returns it (a JSON string literal; the quotes are skipped by the
	 * decoder). "" or "\"\"" means no picture.
	 */
	private static void writeBase64(String base64, File file) {
		if (isEmpty(base64) || "\"\"".equals(base64)) {
			return;
		}
		try {
			byte[] data = Base64.decode(base64, Base64.DEFAULT);
			if (data.length > 0) {
				FileStorage.saveFile(file.getAbsolutePath(), data);
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
