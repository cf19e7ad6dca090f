/*
 * Opens CantingxinxiActivity for the tapped grid entry and passes the entry's getKind() value
 * under the "Stores_Id" extra.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CanteenItemClickListener implements AdapterView.OnItemClickListener {
	
	final ZhaopianzhanshiActivity activity;
	
	CanteenItemClickListener(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes itemList directly, so grid positions and list indexes must line up.
		ShopItem restaurant = (ShopItem)this.activity.itemList.get(position);
		Intent intent = new Intent(this.activity,CantingxinxiActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("Stores_Id", restaurant.getKind());
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}
	
}
