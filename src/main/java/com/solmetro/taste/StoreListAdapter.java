package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Binds StoreInfo items to list_item rows and keeps a StoreViewHolder as each row's tag for reuse.
 */
public class StoreListAdapter extends BaseAdapter {
	final SeleteStoreActivity activity;
	List<StoreInfo> items;
	private Context context;
	LayoutInflater inflater;

	StoreListAdapter(SeleteStoreActivity paramSeleteStoreActivity,
			Context paramContext, List<StoreInfo> paramList) {
		this.activity = paramSeleteStoreActivity;
		this.items = paramList;
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
	}

	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the boxed position, not the store. Click listeners read the store from the picture
	 * view's tag instead.
	 */
	public Object getItem(int paramInt) {
		return Integer.valueOf(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		StoreInfo localStoreInfo = this.items.get(paramInt);
		StoreViewHolder localStoreViewHolder;
		// Inflates only when no recycled view is given. Every field below is set on each call so
		// recycled rows keep no stale content.
		if (paramView == null) {
			localStoreViewHolder = new StoreViewHolder(this.activity);
			paramView = this.inflater.inflate(R.layout.list_item, null);
			localStoreViewHolder.picture = ((ImageView) paramView
					.findViewById(R.id.iv_cai));
			localStoreViewHolder.logo = ((ImageView) paramView
					.findViewById(R.id.iv_hezhuo));
			localStoreViewHolder.nameText = ((TextView) paramView
					.findViewById(R.id.tv_caiming));
			localStoreViewHolder.iconView = ((ImageView) paramView
					.findViewById(R.id.iv_fan));
			localStoreViewHolder.badge = ((ImageView) paramView
					.findViewById(R.id.iv_hui));
			localStoreViewHolder.addressText = ((TextView) paramView
					.findViewById(R.id.tv_zan));
			localStoreViewHolder.distanceText = ((TextView) paramView
					.findViewById(R.id.tv_renjunshu));
			localStoreViewHolder.priceText = ((TextView) paramView
					.findViewById(R.id.tv_cantingdidian));
			localStoreViewHolder.ratingText = ((TextView) paramView
					.findViewById(R.id.tv_cantingjuli));
			paramView.setTag(localStoreViewHolder);
		} else {
			localStoreViewHolder = (StoreViewHolder) paramView.getTag();
		}

		// Both null and the literal text "null" fall back to the placeholder image.
		if ((localStoreInfo.getPhone() == null)
				|| (localStoreInfo.getPhone().equals("null"))) {
			localStoreViewHolder.picture
					.setImageResource(R.drawable.noimage);
		} else {
			this.activity.imageLoader.displayImage(
					localStoreInfo.getPhone(), localStoreViewHolder.picture,
					false);
		}

		// Names of 10 or more characters show their first 8 plus "...". For example, a
		// 12-character name becomes 8 characters plus "...", while a 9-character name shows whole.
		if (localStoreInfo.getStoreName().length() >= 10)
			localStoreViewHolder.nameText.setText(localStoreInfo
					.getStoreName().substring(0, 8) + "...");
		else {
			localStoreViewHolder.nameText.setText(localStoreInfo
					.getStoreName());
		}
		if (localStoreInfo.getReviewCount() == 0)
			localStoreViewHolder.logo.setVisibility(View.GONE);
		else {
			localStoreViewHolder.logo.setVisibility(View.VISIBLE);
		}
		// Only an exact empty string hides the badge. A null value shows it.
		if ("".equals(localStoreInfo.getImageUrl()))
			localStoreViewHolder.badge.setVisibility(View.GONE);
		else {
			localStoreViewHolder.badge.setVisibility(View.VISIBLE);
		}
		if (localStoreInfo.getScore() == 0)
			localStoreViewHolder.iconView.setVisibility(View.GONE);
		else {
			localStoreViewHolder.iconView.setVisibility(View.VISIBLE);
		}
		// Numbers are concatenated with "" because setText(int) would treat them as a resource id.
		localStoreViewHolder.addressText
				.setText(localStoreInfo.getSeatCount() + "");
		localStoreViewHolder.distanceText.setText("人均"
				+ localStoreInfo.getVisitCount() + "");

		// Areas of more than 9 characters keep their first 9 plus "...".
		if (localStoreInfo.getArea().length() > 9)
			localStoreViewHolder.priceText.setText(localStoreInfo
					.getArea().substring(0, 9) + "...");
		else {
			localStoreViewHolder.priceText.setText(localStoreInfo
					.getArea());
		}
		// The click listeners read this tag to find the row's store.
		localStoreViewHolder.picture.setTag(localStoreInfo);

		// The value is shown as metres. Above 1000 it becomes km, so 1534 gives
		// distanceFormat(1.534)+"km". At or below 1000 it is rounded, so 999.6 gives "1000m".
		if (localStoreInfo.getAvgPrice() > 1000.0D)
			localStoreViewHolder.ratingText
					.setText(StoresListActivity.distanceFormat.format(
							localStoreInfo.getAvgPrice() / 1000.0D)
							+ "km");
		else {
			localStoreViewHolder.ratingText.setText(Math.round(localStoreInfo
					.getAvgPrice()) + "m");
		}
		return paramView;
	}
}
