package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.solmetro.classes.ShopInfo2;

/**
 * Binds a list of ShopInfo2 records to product rows using a view holder. Each row's picture, price
 * text and name are drawn from the record's owner.
 */
class ProductionListAdapter extends BaseAdapter {

	final ProductionListActivity activity;
	
	/**
	 * Kept as the reference passed in, so getCount always reflects the current size of the
	 * caller's list.
	 */
	List items;
	
	ProductionListAdapter(ProductionListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductionViewHolder holder = null;
		ShopInfo2 entry = (ShopInfo2)items.get(position);
		// A new row inflates the layout and caches its three views in a ProductionViewHolder
		// stored as the row tag; a recycled row gets its holder back from that tag.
		if (convertView == null) {
			holder = new ProductionViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_productionlist, null);
			holder.pictureView = (ImageView)convertView.findViewById(R.id.tv_lvitem_recharge_pic);
			holder.moneyView = (TextView)convertView.findViewById(R.id.tv_lvitem_recharge_money);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_lvitem_recharge_name);
			convertView.setTag(holder);
		} else {
			holder = (ProductionViewHolder)convertView.getTag();
		}
		activity.imageLoader.loadImage(entry.getOwner().getExtra(), holder.pictureView, false);
		holder.moneyView.setText(entry.getOwner().getValue());
		holder.nameView.setText(entry.getOwner().getName());
		// Tagging the name view with the record lets ProductionItemClickListener recover it from
		// the clicked row.
		holder.nameView.setTag(entry);
		return convertView;
	}
	
}
