/*
 * Builds the store list rows for StoresListActivity from a list of StoreInfo, keeping each row's
 * views in a DishViewHolder stored as the row's tag. Constructing the adapter puts a new image
 * loader with placeholder type 1 on the activity, and getView uses it to show cached photos. Each
 * row shows a photo or a fallback image, a shortened name and area, badges switched by review
 * count, image url and score, and the avgPrice value shown in metres or kilometres.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;

import java.util.List;

public class StoreListAdapter2 extends BaseAdapter {
	 private Context context;

	List items;
	 private boolean loaded = false;
			List extraItems;
final StoresListActivity activity;
			LayoutInflater inflater;

			StoreListAdapter2(StoresListActivity stores, Context context, List storeList,
					List extraList) {
				super();
				activity=stores;
				this.items = storeList;
				this.extraItems = extraList;
				this.context=context;
				inflater = LayoutInflater.from(context);
				// Each new adapter puts a fresh ImageLoader on the activity, so the activity's
				// loader is the one created by the most recent adapter.
				activity.imageLoader = new ImageLoader(context);
				activity.imageLoader.placeholderType = 1;
			}
			
			@Override
			public int getCount() {
				// The size is read on every call, so the row count follows changes made to the
				// backing list.
				return items.size() ;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				StoreInfo si = (StoreInfo) items.get(position);
				DishViewHolder holder = null;
				// Only a new row inflates the layout and looks up its views; a recycled row gets
				// its holder back from the tag, so every view below must be set on every call to
				// overwrite the previous store's values.
				if (convertView == null) {
					holder = new DishViewHolder(activity);
					convertView = inflater.inflate(R.layout.list_item, null);
					holder.dishImage = (ImageView) convertView.findViewById(R.id.iv_cai);
					holder.comboImage = (ImageView) convertView.findViewById(R.id.iv_hezhuo);
					holder.nameText = (TextView) convertView.findViewById(R.id.tv_caiming);
					holder.riceImage = (ImageView) convertView.findViewById(R.id.iv_fan);
					holder.huiImage = (ImageView) convertView.findViewById(R.id.iv_hui);
					holder.praiseText = (TextView) convertView.findViewById(R.id.tv_zan);
					holder.peopleCountText = (TextView) convertView.findViewById(R.id.tv_renjunshu);
					holder.locationText = (TextView) convertView.findViewById(R.id.tv_cantingdidian);
					holder.distanceText = (TextView) convertView.findViewById(R.id.tv_cantingjuli);
					convertView.setTag(holder);
				} else {
					holder = (DishViewHolder) convertView.getTag();
				}
				// A phone value that is null, the text "null", empty or a single space shows the
				// noimage drawable; any other value goes to the image loader as the image source.
				if (si.getPhone() == null || "null".equals(si.getPhone()) || "".equals(si.getPhone()) || " ".equals(si.getPhone())) {
					holder.dishImage.setImageResource( R.drawable.noimage);
				} else {
					activity.imageLoader.displayCachedImage(si.getPhone() , holder.dishImage, false);
				}
				// Names of 10 or more characters are cut to 8 characters plus "..."; a
				// 10-character name keeps 8 characters and gets the dots, while a 9-character name
				// is shown whole.
				if (si.getStoreName().length() >= 10) {
					holder.nameText.setText(si.getStoreName().substring(0, 8) + "...");
				} else {
					holder.nameText.setText(si.getStoreName());
				}
				// The combo badge appears only when the review count is not zero.
				if (si.getReviewCount() == 0) {
					holder.comboImage.setVisibility(View.GONE);
				} else {
					holder.comboImage.setVisibility(View.VISIBLE);
				}

				// The hui badge is hidden only when the image url is exactly the empty string; a
				// null url leaves it visible.
				if (("").equals(si.getImageUrl())) {
					holder.huiImage.setVisibility(View.GONE);
				} else {
					holder.huiImage.setVisibility(View.VISIBLE);
				}
				// The rice badge appears only when the score is not zero.
				if (si.getScore() == 0) {
					holder.riceImage.setVisibility(View.GONE);
				} else {
					holder.riceImage.setVisibility(View.VISIBLE);
				}
				holder.praiseText.setText(String.valueOf(si.getSeatCount()));
				holder.peopleCountText.setText("人均" + String.valueOf(si.getVisitCount()));
				// Areas of more than 9 characters show 9 characters plus "..."; for example, 12
				// characters become 9 plus "...".
				if (si.getArea().length() > 9) {
					holder.locationText.setText(si.getArea().substring(0, 9) + "...");
				} else {
					holder.locationText.setText(si.getArea());
				}
				// Tagging the photo view with the StoreInfo lets code that receives this view read
				// the store back.
				holder.dishImage.setTag(si);
				// Values above 1000 are divided by 1000, formatted with the activity's
				// distanceFormat and followed by km, so 2500 goes in as 2.5; 1000 or less is
				// rounded to whole metres, so 999.6 shows 1000m.
				if (si.getAvgPrice() > 1000.0) {
					holder.distanceText.setText(StoresListActivity.distanceFormat.format(si.getAvgPrice() / 1000.0) + "km");
				} else {
					holder.distanceText.setText(Math.round(si.getAvgPrice()) + "m");
				}
				return convertView;
			}
}
