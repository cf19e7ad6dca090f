package com.solmetro.album;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.taste.MultiplePhotoActivity;
import com.solmetro.util.PhotoCache;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of the pictures of one folder for multiple selection. Tapping a picture selects or
 * unselects it; selectedMap holds the chosen paths by position. Together with the photos already
 * in PhotoCache, at most MultiplePhotoActivity.maxSelectCount can be chosen: a tap past that sends
 * message 0 to the handler. The count listener hears every change.
 */
public class PhotoGridAdapter extends BaseAdapter {

	public Map<Integer, String> selectedMap = new LinkedHashMap<Integer, String>();

	private final Activity activity;
	private final List imageList;
	private final Handler handler;
	private final ImageLoader imageLoader;
	private SelectCountListener selectCountListener;

	public PhotoGridAdapter(Activity activity, List imageList, Handler handler) {
		this.activity = activity;
		this.imageList = imageList;
		this.handler = handler;
		imageLoader = new ImageLoader(activity);
		imageLoader.placeholderType = 1;
	}

	public void setSelectCountListener(SelectCountListener listener) {
		selectCountListener = listener;
	}

	@Override
	public int getCount() {
		return imageList == null ? 0 : imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FrameLayout cell = (FrameLayout) convertView;
		if (cell == null) {
			int columns = ((GridView) parent).getNumColumns() > 0 ? ((GridView) parent)
					.getNumColumns() : 4;
			int size = activity.getResources().getDisplayMetrics().widthPixels / columns;
			cell = new FrameLayout(activity);
			cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new FrameLayout.LayoutParams(size - 4, size - 4, Gravity.CENTER));
			TextView mark = new TextView(activity);
			mark.setText("\u2713");
			mark.setTextColor(Color.WHITE);
			mark.setTextSize(20);
			mark.setGravity(Gravity.CENTER);
			mark.setBackgroundColor(0x66000000);
			cell.addView(mark, new FrameLayout.LayoutParams(size - 4, size - 4, Gravity.CENTER));
		}
		final String path = (String) imageList.get(position);
		ImageView image = (ImageView) cell.getChildAt(0);
		final View mark = cell.getChildAt(1);
		imageLoader.loadImage(path, image, image.getLayoutParams().width,
				image.getLayoutParams().height);
		mark.setVisibility(selectedMap.containsKey(position) ? View.VISIBLE : View.GONE);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedMap.containsKey(position)) {
					selectedMap.remove(position);
					mark.setVisibility(View.GONE);
				} else if (PhotoCache.paths.size() + selectedMap.size() < MultiplePhotoActivity.maxSelectCount) {
					selectedMap.put(position, path);
					mark.setVisibility(View.VISIBLE);
				} else {
					handler.sendEmptyMessage(0);
					return;
				}
				if (selectCountListener != null) {
					selectCountListener.onCountChanged(selectedMap.size());
				}
			}
		});
		return cell;
	}
}
