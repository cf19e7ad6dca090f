/*
 * Binds recharge product entries (IndexedEntry) to lv_item_produlist rows. Rows are recycled
 * through a ProductViewHolder kept as the row's tag. Each row shows an image that
 * activity.taskHelper loads from the entry's value, plus the entry's name. The entry's size
 * appears with a "￥" prefix in two views, and the second view is drawn struck through.
 */
package com.solmetro.taste;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.IndexedEntry;

import java.util.List;

/**
 * Adapter for recharge product items.
 */
class RechargeProductAdapter extends BaseAdapter {

	/** The hosting activity. */
	final RechargeActivity activity;

	/** Product items. */
	List items;

	/**
	 * Creates an adapter bound to the given activity and items.
	 *
	 * @param activity the hosting activity
	 * @param items the product data
	 */
	RechargeProductAdapter(RechargeActivity activity, List items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	/** {@inheritDoc} */
	@Override
	public int getCount() {
		// Return product count
		return items.size();
	}

	/** {@inheritDoc} */
	@Override
	public Object getItem(int position) {
		// Returns the entry itself. The id is just the position.
		return items.get(position);
	}

	/** {@inheritDoc} */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// items must hold IndexedEntry objects, or this cast throws ClassCastException.
		IndexedEntry entry = (IndexedEntry) items.get(position);
		ProductViewHolder holder;
		// Views are looked up only when a row is first inflated. Reused rows take them from the
		// holder.
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_produlist, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.tv_lvitem_recharge_pic);
			holder.moneyView = (TextView) convertView.findViewById(R.id.tv_lvitem_recharge_money);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_lvitem_recharge_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_originalPrice);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// The image source is the entry's value, not its name.
		activity.taskHelper.displayCachedImage(entry.getValue(), holder.picture, false);
		// String concatenation with the size: a size of 20 shows "￥20".
		holder.moneyView.setText("￥" + entry.getSize());
		holder.nameView.setText(entry.getName());
		// The name view carries the entry, so code that holds the row can read back its product.
		holder.nameView.setTag(entry);
		holder.priceView.setText("￥" + entry.getSize());
		// setFlags replaces the paint's whole flag set with the strike-through flag. It runs on
		// every bind, so new and reused rows get the same setting.
		holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		return convertView;
	}
}
