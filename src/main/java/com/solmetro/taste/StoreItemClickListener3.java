/*
 * When a store row is tapped, takes the StoreInfo that StoresAdapter tagged onto the row's iv_cai
 * image and makes it the app's current store config. It then goes either to login or to
 * ChooseFoodActivity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreItemClickListener3 implements AdapterView.OnItemClickListener {

	final TakeAwayStoresListActivity activity;
	
	StoreItemClickListener3(TakeAwayStoresListActivity activityValue) {
		activity = activityValue;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ImageView imageView = (ImageView) view.findViewById(R.id.iv_cai);
		if (imageView != null) {
			activity.app.setMapConfig((StoreInfo) imageView.getTag());
			// 获取购物车单例并设置当前餐厅
			activity.orderSubmitter = AppActivityManager.getInstance();
			activity.orderSubmitter.setMode(activity.app.getMapConfig().getType());

			// 判断是否登录，没有登录的情况下要去登录。
			if (activity.app.getUserId() == -1) {
				activity.showLoadingDialog();
			} else {
				// 如果登陆了，直接去点餐
				Intent intent = new Intent(activity, ChooseFoodActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
