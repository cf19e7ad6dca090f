/*
 * Binds activity.stores to list rows. getCount and getItem read that live list on every call, and
 * getView inflates list_item once per recycled row, caches its views in a StoreItemHolder and
 * fills them from the StoreInfo at that position.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class StoresAdapter extends BaseAdapter {

	
	final TakeAwayStoresListActivity activity;
	LayoutInflater inflater;
	private com.solmetro.classes.ImageLoader imageLoader;
	
	StoresAdapter(TakeAwayStoresListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		imageLoader = new com.solmetro.classes.ImageLoader(this.activity);
		imageLoader.placeholderType = 1;
	}

	@Override
	public int getCount() {
		// stores must be non-null whenever the list asks for its size; LoadMenuTask only notifies
		// the adapter after checking that.
		return activity.stores.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreInfo info = activity.stores.get(position);
		StoreItemHolder holder = null;
		// A null convertView means a new row, whose views are found once and kept in the tag. A
		// recycled row gets its holder back from the tag.
		if (convertView == null) {
			holder = new StoreItemHolder(activity);
			convertView = inflater.inflate(R.layout.list_item, null);
			holder.dishImage = (ImageView) convertView
					.findViewById(R.id.iv_cai);//菜头像
			holder.seatIcon = (ImageView) convertView
					.findViewById(R.id.iv_hezhuo);
			holder.dishNameView = (TextView) convertView
					.findViewById(R.id.tv_caiming);
			
			holder.riceIcon = (ImageView) convertView
					.findViewById(R.id.iv_fan);
			holder.grayIcon = (ImageView) convertView
					.findViewById(R.id.iv_hui);
			holder.praiseView = (TextView) convertView
					.findViewById(R.id.tv_zan);
			holder.averageView = (TextView) convertView
					.findViewById(R.id.tv_renjunshu);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_cantingdidian);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.tv_cantingjuli);
			convertView.setTag(holder);
		} else {
			holder = (StoreItemHolder) convertView.getTag();
		}

		// Both a null value and the literal text "null" count as no image and show the noimage
		// drawable.
		if (info.getPhone() == null || info.getPhone().equals("null")) {
			holder.dishImage.setImageResource(R.drawable.noimage);
		} else {
			imageLoader.displayCachedImage(info.getPhone(), holder.dishImage,
					false);
		}

		// Names of 10 or more characters are cut to 8 characters plus "...", so a 10-character
		// name shows 8 characters and a 9-character name shows whole.
		if (info.getStoreName().length() >= 10) {
			holder.dishNameView.setText(info.getStoreName().substring(0, 8)
					+ "...");
		} else {
			holder.dishNameView.setText(info.getStoreName());
		}


		final int num = info.getReviewCount();
		if (num == 0) {
			holder.seatIcon.setVisibility(View.GONE);
		} else {
			holder.seatIcon.setVisibility(View.VISIBLE);
		}

		// Only an exactly empty getImageUrl hides grayIcon; a null value leaves it visible.
		if ("".equals(info.getImageUrl())) {
			holder.grayIcon.setVisibility(View.GONE);
		} else {
			holder.grayIcon.setVisibility(View.VISIBLE);
		}

		if (info.getScore() == 0) {
			holder.riceIcon.setVisibility(View.GONE);
		} else {
			holder.riceIcon.setVisibility(View.VISIBLE);
		}

		holder.praiseView.setText(String.valueOf(info.getSeatCount()));
		holder.averageView.setText("人均" + String.valueOf(info.getVisitCount()));

		// Areas of more than 9 characters keep the first 9 plus "...", so a value of exactly 9
		// characters is shown whole.
		if (info.getArea().length() > 9) {
			holder.addressView
					.setText(info.getArea().substring(0, 9) + "...");
		}
		else {
			holder.addressView.setText(info.getArea());
		}
		// Values above 1000 are divided by 1000 and shown with distanceFormat plus "km". A value
		// of exactly 1000 takes the other branch and shows "1000m".
		if (info.getAvgPrice() > 1000) {
			holder.distanceView.setText(TakeAwayStoresListActivity.distanceFormat
					.format(info.getAvgPrice() / 1000)
					+ "km");
		} else {
			holder.distanceView
					.setText(String.valueOf(Math.round(info
							.getAvgPrice())
							+ "m"));
		}

		// The bound StoreInfo is tagged onto the image on every bind, so a recycled row carries
		// its current store for StoreItemClickListener3.
		holder.dishImage.setTag(info);
		return convertView;
	}
}
