/*
 * Adapter that shows the StoreInfo objects in a list as search result rows. getView reuses
 * recycled rows through ShopItemViewHolder and fills every field and icon for each position.
 * Because every view is set on each call, a recycled row keeps nothing from the store it showed
 * before. Images load through an ImageLoader with placeholder type 1.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;

import java.util.List;

class ShopListAdapter extends BaseAdapter {
	List shops;
	LayoutInflater inflater;
	private ImageLoader imageLoader;

	private boolean hasLoaded = false;

	final Sousuo searchActivity;

	ShopListAdapter(Sousuo searchActivity, List shops) {
		super();
		this.searchActivity = searchActivity;
		this.shops = shops;
		inflater = LayoutInflater.from(searchActivity);
		imageLoader = new ImageLoader(searchActivity);
		imageLoader.placeholderType = 1;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int location) {
		// getItem returns the position itself rather than a StoreInfo, so callers get the index
		// back.
		return location;
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		ShopItemViewHolder viewCache;
		final StoreInfo store = (StoreInfo) shops.get(location);
		// A row is inflated and its views looked up only when no recycled view is given. The
		// holder is then kept as the view's tag.
		if (convertView == null) {
			viewCache = new ShopItemViewHolder(searchActivity);
			convertView = inflater.inflate(R.layout.list_item, null);
			viewCache.dishImage = (ImageView) convertView
					.findViewById(R.id.iv_cai);
			viewCache.boxIcon = (ImageView) convertView
					.findViewById(R.id.iv_hezhuo);
			viewCache.dishName = (TextView) convertView
					.findViewById(R.id.tv_caiming);
			viewCache.riceIcon = (ImageView) convertView
					.findViewById(R.id.iv_fan);
			viewCache.grayIcon = (ImageView) convertView
					.findViewById(R.id.iv_hui);
			viewCache.likeCount = (TextView) convertView
					.findViewById(R.id.tv_zan);
			viewCache.perCapita = (TextView) convertView
					.findViewById(R.id.tv_renjunshu);
			viewCache.address = (TextView) convertView
					.findViewById(R.id.tv_cantingdidian);
			viewCache.distance = (TextView) convertView
					.findViewById(R.id.tv_cantingjuli);
			convertView.setTag(viewCache);
		} else {
			viewCache = (ShopItemViewHolder) convertView.getTag();
		}

		// A null value, or the literal text "null", shows the noimage drawable. Any other value
		// goes to the image loader as the source to load.
		if (store.getPhone() == null || store.getPhone().equals("null")) {
			viewCache.dishImage.setImageResource(R.drawable.noimage);
		} else {
			imageLoader.displayCachedImage(store.getPhone(),
					viewCache.dishImage, false);
		}

		// Names of 10 or more characters are cut to their first 8 plus an ellipsis, so a
		// 12-character name shows 8 characters and "…". Names of 9 or fewer are shown whole.
		if (store.getStoreName().length() >= 10) {
			viewCache.dishName
					.setText(store.getStoreName().substring(0, 8) + "…");
		} else {
			viewCache.dishName.setText(store.getStoreName());
		}

		// Each icon is set to GONE or VISIBLE in both branches, so a recycled row never keeps the
		// state of its earlier store.
		if (store.getReviewCount() == 0) {
			viewCache.boxIcon.setVisibility(View.GONE);
		} else {
			viewCache.boxIcon.setVisibility(View.VISIBLE);
		}

		if ("".equals(store.getImageUrl())) {
			viewCache.grayIcon.setVisibility(View.GONE);
		} else {
			viewCache.grayIcon.setVisibility(View.VISIBLE);
		}

		if (store.getScore() == 0) {
			viewCache.riceIcon.setVisibility(View.GONE);
		} else {
			viewCache.riceIcon.setVisibility(View.VISIBLE);
		}

		// The like count shows the seat count, and the per-capita field shows "￥" followed by the
		// visit count.
		viewCache.likeCount.setText(String.valueOf(store.getSeatCount()));

		viewCache.perCapita.setText("￥" + String.valueOf(store.getVisitCount()));

		// Areas of 4 or more characters show their first 4 plus "…", so even a 4-character area
		// gets the ellipsis.
		if (store.getArea().length() >= 4) {
			viewCache.address.setText(store.getArea().substring(0, 4) + "…");
		} else {
			viewCache.address.setText(store.getArea());
		}
		// The store is attached to the image view so click handlers can get it back.
		viewCache.dishImage.setTag(store);

		// The avg price value is shown as a distance. Values above 1000 become kilometres, so 2500
		// becomes 2.5 formatted by ListUtils.decimalFormat plus "km". Values up to 1000 are
		// rounded to metres, so 845.6 shows "846m" and 1000 shows "1000m".
		if (store.getAvgPrice() > 1000.0) {
			viewCache.distance.setText(ListUtils.decimalFormat.format(store.getAvgPrice() / 1000.0) + "km");
		}
		else {
			viewCache.distance.setText(String.valueOf(Math.round(store.getAvgPrice()) + "m"));
		}

		return convertView;
	}

}
