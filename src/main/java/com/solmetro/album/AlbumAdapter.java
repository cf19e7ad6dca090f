package com.solmetro.album;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.model.AlbumBean;

import java.util.List;

/**
 * Grid cells of the picture folders: the newest picture of the folder as a square cover, and
 * "name(count)" under it.
 */
public class AlbumAdapter extends BaseAdapter {

	private final Activity activity;
	private final List albums;
	private final ImageLoader imageLoader;

	public AlbumAdapter(Activity activity, List albums) {
		this.activity = activity;
		this.albums = albums;
		imageLoader = new ImageLoader(activity);
		imageLoader.placeholderType = 1;
	}

	@Override
	public int getCount() {
		return albums == null ? 0 : albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			int columns = ((GridView) parent).getNumColumns() > 0 ? ((GridView) parent)
					.getNumColumns() : 3;
			int size = activity.getResources().getDisplayMetrics().widthPixels / columns;
			cell = new LinearLayout(activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			ImageView cover = new ImageView(activity);
			cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(cover, new LinearLayout.LayoutParams(size - 8, size - 8));
			TextView name = new TextView(activity);
			name.setSingleLine(true);
			name.setGravity(Gravity.CENTER);
			cell.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		AlbumBean album = (AlbumBean) albums.get(position);
		ImageView cover = (ImageView) cell.getChildAt(0);
		TextView name = (TextView) cell.getChildAt(1);
		name.setText(album.bucketName + "(" + album.imageList.size() + ")");
		imageLoader.loadImage(album.imageList.isEmpty() ? null : album.imageList.get(0), cover,
				cover.getLayoutParams().width, cover.getLayoutParams().height);
		return cell;
	}
}
