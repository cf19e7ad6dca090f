/*
 * Routes clicks on the store detail screen by view id to back, collect, food list, phone or
 * address actions. Several of these read shared state from the application object, such as the map
 * config set when a store is picked.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

import com.solmetro.kicall.DialselectActivity;

class StoresInfoClickListener implements View.OnClickListener {

	final ShowStoresInfoActivity activity;

	StoresInfoClickListener(ShowStoresInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.storestitle_fanhui) {
			System.out.println("" + activity.storeImage.getWidth() + ""
					+ activity.storeImage.getHeight());
			activity.finish();
		}else if (v.getId() == R.id.storestitle_shoucang) {
			// The map config's type is passed as a string, and CollectStoreTask parses it back to
			// an int.
			new CollectStoreTask(activity).execute(String.valueOf(activity.app.getMapConfig().getType()));
		} else if (v.getId() == R.id.ll_cantingxinxi_lookfoodlist) {
			Intent intent = new Intent(activity, CantingxinxiActivity.class);
			activity.startActivity(intent);
		} else if (v.getId() == R.id.storesinfo_storesTel) {
			String phone = activity.telView.getText().toString();
			// 有多个号码时只取第一个
			if (phone.indexOf(",") > 0)
				phone = phone.substring(0, phone.indexOf(","));

			// The number reaches DialselectActivity through the application object, not through
			// the intent.
			activity.app.setDialNumber(phone);
			Intent intent = new Intent(activity, DialselectActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} else if (v.getId() == R.id.storesinfo_storesAddress) {
			Intent intent = new Intent(activity, StoreInBaiduMapActivity.class);
			activity.startActivity(intent);
		}
	}

}
