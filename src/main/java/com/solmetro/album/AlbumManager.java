package com.solmetro.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.solmetro.model.AlbumBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the picture folders of the device from the MediaStore, newest pictures first. The list
 * is built on the first getAlbumList call after init and kept until init is called again or a
 * refresh is asked for.
 */
public class AlbumManager {

	private static AlbumManager instance;
	private Context context;
	private List<AlbumBean> albums;

	public static synchronized AlbumManager getInstance() {
		if (instance == null) {
			instance = new AlbumManager();
		}
		return instance;
	}

	/**
	 * Sets the context and drops the list built before.
	 */
	public void init(Context context) {
		this.context = context;
		albums = null;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List getAlbumList(boolean refresh) {
		if (albums != null && !refresh) {
			return albums;
		}
		Map<String, AlbumBean> buckets = new LinkedHashMap<String, AlbumBean>();
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				String bucketId = cursor.getString(1);
				if (path == null) {
					continue;
				}
				AlbumBean album = buckets.get(bucketId);
				if (album == null) {
					album = new AlbumBean();
					album.bucketName = cursor.getString(2);
					buckets.put(bucketId, album);
				}
				album.imageList.add(path);
			}
			cursor.close();
		}
		albums = new ArrayList<AlbumBean>(buckets.values());
		return albums;
	}
}
