package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Ranking list adapter over ready-made rows; DishListLoadTask inflates the rows and adds them.
 */
class RankAdapter extends BaseAdapter {

	final Paihangbang activity;
	ArrayList<View> rows;

	RankAdapter(Paihangbang activity, ArrayList<View> rows) {
		this.activity = activity;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.get(position);
	}
}
