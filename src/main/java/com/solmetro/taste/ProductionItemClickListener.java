/*
 * On a product row click, reads the ShopInfo2 that ProductionListAdapter tagged onto the row's
 * name view. It packs that record into a FilterOption stored on the app, then opens
 * ExchangeActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.FilterOption;
import com.solmetro.classes.ShopInfo2;

class ProductionItemClickListener implements AdapterView.OnItemClickListener {

	final ProductionListActivity activity;
	
	ProductionItemClickListener(ProductionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView nameView = (TextView)view.findViewById(R.id.tv_lvitem_recharge_name);
		if (nameView != null) {
			ShopInfo2 info = (ShopInfo2) nameView.getTag();
			FilterOption option = new FilterOption();
			// The owner's name, value and extra become the title, subtitle and hint, the item's
			// own name becomes the value, and the whole record goes along as the tag.
			option.title = info.getOwner().getName();
			option.subtitle = info.getOwner().getValue();
			option.hint = info.getOwner().getExtra();
			option.value = info.getName();
			option.selected = 2;
			option.tag = info;
			activity.app.setPushStore(option);
			Intent intent = new Intent(activity, ExchangeActivity.class);
			activity.startActivity(intent);
		}
	}

}
