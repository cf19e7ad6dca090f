/*
 * Opens the store details screen for the store at a fixed pager position. The chosen StoreInfo is
 * put on the application through setMapConfig before the activity starts.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;

import com.solmetro.taste.ShowStoresInfoActivity;
import com.solmetro.taste.StoreInfo;

class RecommendClickListener implements View.OnClickListener {

	final RecommendPagerAdapter adapter;
	private int position;

	public RecommendClickListener(RecommendPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// 跳转到店铺具体信息的地方
		Intent i = new Intent(this.adapter.activity, ShowStoresInfoActivity.class);
		// 保存选中的店铺
		RecommendPagerAdapter.app.setMapConfig((StoreInfo) this.adapter.items
				.get(this.position));
		this.adapter.activity.startActivity(i);
	}
}
