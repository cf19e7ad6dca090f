/*
 * Loads the next page of nearby posts on a background thread. It pre-increments activity.offset,
 * fetches that page for the stored coordinates, gives each post a distance text and merges the
 * page into dataList. It then sends uiHandler message 11, or 13 when hasRecord reports no more
 * data, or 10 when the fetch returned null. The page is carried in obj.
 */
package com.solmetro.taste;

import android.os.Message;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.Product;

import java.util.List;

class NearbyListLoadRunnable implements Runnable {
	private List items;
	final YouYouQuanActivity activity;

	NearbyListLoadRunnable(YouYouQuanActivity friendsDynamicActivity) {
		this.activity=friendsDynamicActivity;
		this.items=null;
	}

	@Override
	public void run() {
			// With no handler the whole load is skipped.
			if (activity.uiHandler != null) {
				Message msg = activity.uiHandler.obtainMessage();
				// hasRecord[0] 为0表示没有更多数据
				int[] hasRecord = new int[1];
				// 按经纬度加载下一页附近的动态
				items = new ApiClient().getNearlyBbsList(activity.app.getLatitude()+"",activity.app.getLongitude()+"",activity.app.getUserId(),++activity.offset,hasRecord);
				if (items != null) {
					
					for(Product temp : (List<Product>)items){
						GeoPoint geoPoint=new GeoPoint((int)(activity.app.getLatitude()*1E6), (int)(activity.app.getLongitude()*1E6));
						// getLocation() is read as [longitude, latitude], so index 1 is latitude.
						// GeoPoint takes microdegrees, hence the 1E6 factor.
						GeoPoint geoPoint2=new GeoPoint((int)(temp.getLocation()[1]
								*1E6), (int)(temp.getLocation()[0]*1E6));
						// The result is divided by 1000 and labelled km, e.g. 2500 becomes 2.5
						// before distanceFormat is applied.
						double distance = DistanceUtil
								.getDistance(geoPoint, geoPoint2) / 1000;
						temp.setSize(StoresListActivity.distanceFormat.format(distance)+"km");
					}
					msg.what = 11;
					// Page 1 replaces the list. Later pages are appended.
					if(activity.offset == 1) {
						activity.dataList.clear();
					}
					activity.dataList.addAll(items);
					if(hasRecord[0] == 0) {
						msg.what=13;
					}
					
				} else {
					msg.what = 10;
				}
				msg.obj = items;
				if (activity.uiHandler != null)
					activity.uiHandler.sendMessage(msg);
			}
	}
}
