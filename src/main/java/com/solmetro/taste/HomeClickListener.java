/*
 * Opens a category list from the home grid. When showType is 1, each entry passes an odd showType
 * extra and a category title and waits for a result with code 100. Otherwise the movie, KTV and
 * sport entries pass the next even-plus-one value (5, 3, 7) and open without a result. The
 * collection entry always expects a result under code 101.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener{
	final FoodOfLoveActivity activity;

	HomeClickListener(FoodOfLoveActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.iv_editDynamicfanhui:
			activity.finish();
			break;
		// Unlike the other entries, food waits for a result with code 100 in both modes and passes
		// no extra unless showType is 1.
		case R.id.ll_findfood:
			Intent autInfo = new Intent(activity, StoresListActivity.class); // 约饭	
			if (activity.showType == 1) {
				autInfo.putExtra("showType", 1);
				activity.app.setCategoryTitle("约饭");
			}

			activity.startActivityForResult(autInfo, 100);
			break;

		case R.id.ll_movie:
			autInfo = new Intent(activity, StoresListActivity.class); // 看电影

			if (activity.showType == 1) {
				autInfo.putExtra("showType", 4);
				activity.app.setCategoryTitle("看电影");
				activity.startActivityForResult(autInfo, 100);
			} else {
				autInfo.putExtra("showType", 5);
				activity.startActivity(autInfo);
			}

			break;

		case R.id.ll_mycollection:
			autInfo = new Intent(activity, ShoucangListActivity.class); // 我的收藏

			if (activity.showType == 1) {
				autInfo.putExtra("showType", 1);
				activity.app.setCategoryTitle("约饭");
			}

			activity.startActivityForResult(autInfo, 101); // 请求code为101
			break;
		case R.id.ll_ktv:
			autInfo = new Intent(activity, StoresListActivity.class); // KTV

			if (activity.showType == 1) {
				autInfo.putExtra("showType", 2);
				activity.app.setCategoryTitle("KTV");
				activity.startActivityForResult(autInfo, 100);
			} else {
				autInfo.putExtra("showType", 3);
				activity.startActivity(autInfo);
			}

			break;		
		case R.id.ll_sport:
			autInfo = new Intent(activity, StoresListActivity.class); // 运动健身

			if (activity.showType == 1) {
				autInfo.putExtra("showType", 6);
				activity.app.setCategoryTitle("运动健身");
				activity.startActivityForResult(autInfo, 100);
			} else {
				autInfo.putExtra("showType", 7);
				activity.startActivity(autInfo);
			}

			break;
		}	
	}
}
