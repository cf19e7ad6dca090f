/*
 * Shows the located city in the header when message 1 arrives, the value CityLocationThread sends
 * after storing the city.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class SelectCityHandler extends Handler {
	
	final SelectCityActivity activity;
	
	SelectCityHandler(SelectCityActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			ShopInfo shopInfo = activity.app.getLocaCity();
			// Level 0 shows "Location failed"; either way the city is kept as the header tag.
			if (shopInfo.getLevel() == 0) {
				activity.headerTitle.setText("定位不成功");
			} else {
				activity.headerTitle.setText(shopInfo.getTitle());
			}
			activity.headerTitle.setTag(shopInfo);
			break;
		}
	}
}
