// Stand-in for the Tencent Weibo SDK's GalleryAdapter: lists the pictures added to a repost, one name per cell.
package com.tencent.weibo.sdk.android.api.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.weibo.sdk.android.model.ImageInfo;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	private final Context context;
	private final List<ImageInfo> imageList;

	public GalleryAdapter(Context context, PopupWindow loadingWindow, List<ImageInfo> imageList) {
		this.context = context;
		this.imageList = imageList;
	}

	@Override
	public int getCount() {
		return imageList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(imageList.get(position).getImageName());
		return view;
	}
}
