/*
 * Feeds store rows to lists in SeleteStoreActivity. getView inflates list_item only for a new row
 * and keeps its views in a StoreViewHolder on the row's tag. It then fills them from the StoreInfo
 * and sets that StoreInfo as the picture's tag, which StoreItemClickListener reads back.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {
	final SeleteStoreActivity activity;
	List<StoreInfo> items;
	private Context context;
	LayoutInflater inflater;

	StoreListAdapter(SeleteStoreActivity activity,
			Context context, List<StoreInfo> items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the boxed position, not the StoreInfo, so the row's StoreInfo is reached through the
	 * picture's tag instead.
	 */
	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StoreInfo store = this.items.get(position);
		StoreViewHolder holder;
		if (convertView == null) {
			holder = new StoreViewHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.list_item, null);
			holder.picture = ((ImageView) convertView
					.findViewById(R.id.iv_cai));
			holder.logo = ((ImageView) convertView
					.findViewById(R.id.iv_hezhuo));
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.tv_caiming));
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.iv_fan));
			holder.badge = ((ImageView) convertView
					.findViewById(R.id.iv_hui));
			holder.addressText = ((TextView) convertView
					.findViewById(R.id.tv_zan));
			holder.distanceText = ((TextView) convertView
					.findViewById(R.id.tv_renjunshu));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.tv_cantingdidian));
			holder.ratingText = ((TextView) convertView
					.findViewById(R.id.tv_cantingjuli));
			convertView.setTag(holder);
		} else {
			holder = (StoreViewHolder) convertView.getTag();
		}

		// getPhone's value is used as the image link; null or the text "null" falls back to the
		// noimage drawable.
		if ((store.getPhone() == null)
				|| (store.getPhone().equals("null"))) {
			holder.picture
					.setImageResource(R.drawable.noimage);
		} else {
			this.activity.imageLoader.displayImage(
					store.getPhone(), holder.picture,
					false);
		}

		// Names of 10 or more characters show their first 8 plus "...". A 12-character name
		// becomes 8 characters and the dots, while a 9-character name shows whole.
		if (store.getStoreName().length() >= 10)
			holder.nameText.setText(store
					.getStoreName().substring(0, 8) + "...");
		else {
			holder.nameText.setText(store
					.getStoreName());
		}
		if (store.getReviewCount() == 0)
			holder.logo.setVisibility(View.GONE);
		else {
			holder.logo.setVisibility(View.VISIBLE);
		}
		// The badge hides only when getImageUrl is exactly the empty string; null still shows it.
		if ("".equals(store.getImageUrl()))
			holder.badge.setVisibility(View.GONE);
		else {
			holder.badge.setVisibility(View.VISIBLE);
		}
		if (store.getScore() == 0)
			holder.iconView.setVisibility(View.GONE);
		else {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		holder.addressText
				.setText(store.getSeatCount() + "");
		holder.distanceText.setText("人均"
				+ store.getVisitCount() + "");

		// Areas of more than 9 characters keep their first 9 plus "...".
		if (store.getArea().length() > 9)
			holder.priceText.setText(store
					.getArea().substring(0, 9) + "...");
		else {
			holder.priceText.setText(store
					.getArea());
		}
		holder.picture.setTag(store);

		// getAvgPrice is shown as a distance. Above 1000 it is divided by 1000, formatted with
		// distanceFormat and given km, so 2350 formats 2.35. Otherwise it is rounded to metres, so
		// 999.6 shows 1000m and exactly 1000 stays in metres.
		if (store.getAvgPrice() > 1000.0D)
			holder.ratingText
					.setText(StoresListActivity.distanceFormat.format(
							store.getAvgPrice() / 1000.0D)
							+ "km");
		else {
			holder.ratingText.setText(Math.round(store
					.getAvgPrice()) + "m");
		}
		return convertView;
	}
}
