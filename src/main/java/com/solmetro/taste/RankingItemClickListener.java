package com.solmetro.taste;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Opens the store detail screen for a clicked ranking row.
 */
class RankingItemClickListener implements AdapterView.OnItemClickListener {

	final Paihangbang activity;

	RankingItemClickListener(Paihangbang activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, CantingxinxiActivity.class);
		Bundle b = new Bundle();
		ImageView viewHolder = (ImageView) view.findViewById( R.id.iv_cai);
		// The store comes from the tag that DishListLoadTask put on the row's iv_cai image. It
		// reaches the next screen through the application object, not through intent extras.
		StoreInfo dish = (StoreInfo) viewHolder.getTag();
		activity.app.setMapConfig(dish);

		activity.startActivity(intent);

	}
}
