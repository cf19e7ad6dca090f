/*
 * Backs the photo grid with activity.photos. Each getView builds a new center-cropped ImageView
 * instead of reusing convertView, loads the image addressed by the item's getDate() string, tags
 * the view with the item's title and registers the activity's layout listener on it.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solmetro.classes.FeedItem;
import com.solmetro.classes.ImageLoader;

class PhotoGridAdapter2 extends BaseAdapter {// 适配器
	final UserPhotoActivity activity;
	private ImageLoader imageLoader;

	PhotoGridAdapter2(UserPhotoActivity userPhotoActivity) {
		activity = userPhotoActivity;
		imageLoader = new ImageLoader(activity, 1);
	}

	@Override
	public int getCount() {
		return activity.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		FeedItem photo = (FeedItem) this.getItem(position);
		String count = photo.getDate();
		view = new ImageView(activity);
		((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageLoader.loadImage(count, (ImageView) view);
		((ImageView) view).setTag(photo.getTitle());
		activity.addLayoutListener(view);
		return view;
	}
}
