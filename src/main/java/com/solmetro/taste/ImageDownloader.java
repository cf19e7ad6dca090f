/*
 * Downloads one image over HTTP into a folder on external storage chosen by image type, then
 * passes the saved path to the listener. The file name comes from the URL, cut after a marker
 * chosen by type. Streams and the HTTP client are closed in the finally block.
 */
package com.solmetro.taste;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Get Image file from URL
 */
public class ImageDownloader {

	/**
	 * The listener must be set before downloadImage, because a successful download calls it.
	 */
	private DownloadListener	listener;
	/**
	 * Set anew by each download and used to build the path given to the listener.
	 */
	private String				fileName;

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void downloadImage(String url, int imageType) {
		InputStream input = null;
		FileOutputStream fos = null;
		File file = null;
		// An empty URL or the literal text "null" is only logged, and the listener is not called.
		if ("".equals(url)) {
			Log.i("error", "No url get");
		} else if ("null".equals(url)) {
			Log.i("error", "No url get");
		} else {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response;
			try {
				response = client.execute(get);
				HttpEntity entity = response.getEntity();
				long length = entity.getContentLength();
				input = entity.getContent();
				int read = 0;
				int total = 0;
				String filePath = null;
				if (input != null) {
					// 检查图片种类
					String dir = "";
					// Types 0 to 3 each get their own folder; any other type, including 4, uses
					// Cache.
					switch (imageType) {
						case 0: // 广告图片
							dir = Environment.getExternalStorageDirectory() + "/UU/Ad";
							break;
						case 1: // 食物图片
							dir = Environment.getExternalStorageDirectory() + "/UU/Food";
							break;
						case 2: // 店铺图片
							dir = Environment.getExternalStorageDirectory() + "/UU/Store";
							break;
						case 3: // 主厨图片
							dir = Environment.getExternalStorageDirectory() + "/UU/Cheef";
							break;
						
						default:
							dir = Environment.getExternalStorageDirectory() + "/UU/Cache";
							break;
					}
					File directory = new File(dir);
					// mkdirs creates any missing parent folders under the external storage root.
					if (!directory.exists()) {
						directory.mkdirs();
					}
					if (imageType == 0) {// 广告图片
						// Example: ".../Adimage/a.jpg" becomes "a.jpg", because the 8 characters
						// of "Adimage/" are skipped.
						fileName = url.substring(url.indexOf("Adimage/") + 8);
						file = new File(dir, fileName);
					}
					if (imageType == 1) { // 食物图片
						// Example: ".../food/12/a.jpg" becomes "12/a.jpg", and then "12_a.jpg", so
						// no subfolders are needed.
						fileName = url.substring(url.indexOf("food/") + 5);
						fileName = fileName.replace("/", "_");
						file = new File(dir, fileName);
					}
					if (imageType == 2) { // 店铺图片
						fileName = url.substring(url.indexOf("store/") + 6);
						fileName = fileName.replace("/", "_");
						file = new File(dir, fileName);
					}
					if (imageType == 3) { // 主厨图片
						fileName = url.substring(url.indexOf("store/") + 6);
						fileName = fileName.replace("/", "_");
						file = new File(dir, fileName);
					}
					if (imageType == 4) {
						// lastIndexOf keeps the slash: ".../x/b.png" gives "/b.png", which File
						// resolves inside dir.
						fileName = url.substring(url.lastIndexOf("/"));
						file = new File(dir, fileName);
					}
					fos = new FileOutputStream(file);
					filePath = dir;
					byte[] buffer = new byte[1024];
					// Copies in 1 KB chunks until read returns -1 at the end of the stream.
					while ((read = input.read(buffer)) != -1) {
						fos.write(buffer, 0, read);
						total += read;
					}
				}
				fos.flush();
				if (fos != null) {
					fos.close();
				}
				// call listener
				listener.onDownloaded(filePath + "/" + fileName);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and on failure, so the stream and the client are released either
				// way.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				client.getConnectionManager().shutdown();
			}
		}
	}
}
