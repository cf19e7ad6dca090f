package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid adapter over ready-made cell views; PhotoLoadTask and PhotoScrollListener inflate the cells
 * and add them to the list.
 */
class PhotoAdapter extends BaseAdapter {

	final ZhaopianzhanshiActivity activity;
	List views;

	PhotoAdapter(ZhaopianzhanshiActivity activity, List views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return (View) views.get(position);
	}
}
