/*
 * Dispatches clicks on the store info screen by view id; most branches just start another activity
 * or finish this one. The favorite branch runs a FavoriteTask with the store type. The booking
 * branch shows a login dialog when no user id is set. Sharing copies store fields into static
 * fields on GoodTasteApplication before opening SelectSharePopupWindow. Dialing stores the first
 * number in the app before opening the dial selector. Unknown ids reach the empty default.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solmetro.kicall.DialselectActivity;

class CantingxinxiButtonListener implements View.OnClickListener {
	
	final CantingxinxiActivity activity;
		
	CantingxinxiButtonListener(CantingxinxiActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.storestitle_fanhui: {
			activity.finish();
		}break;
			
		case R.id.ib_xinxishouchang: {
			
			// The store type is passed as a string, and FavoriteTask turns it back into a number
			// with Integer.valueOf.
			FavoriteTask favoriteTask = new FavoriteTask(activity);
			favoriteTask.execute(String
					.valueOf(activity.app.getMapConfig().getType()));

		}break;
		case R.id.ib_xinxiyuding: {
            // dataLoader is fetched and given the store type before the login check, so it is set
            // up even when the login dialog is shown instead of Yuding.
            activity.dataLoader = AppActivityManager.getInstance();
            activity.dataLoader.setMode(activity.app.getMapConfig().getType());
            // A user id of -1 is treated as not logged in.
            if (activity.app.getUserId() == -1) {
            		activity.showLoginDialog();   
            } else {
            	Intent firstIntent = new Intent(activity, Yuding.class);
        		activity.startActivity(firstIntent);
            }
		}break;
		case R.id.ib_xinxirenling: {
			Intent examinationIntent = new Intent(activity, ExamineActivity.class);
			activity.startActivity(examinationIntent);
		}break;
		case R.id.ib_xinxifasong: {
			
			// When the app is not logged in, nothing is shared and only the ChatUtil toast is
			// shown.
			if (activity.app.isLoggedIn()) {
                String area = "";
                String openHours = "";
                // A field that is null or the literal text "null" is left out of the share text.
                // For example, area "X" with no open hours gives just "地址:X".
                if (!"null".equals(activity.storeInfo.getArea()) && activity.storeInfo.getArea() != null)
                    area = "地址:" + activity.storeInfo.getArea();
                if (!"null".equals(activity.storeInfo.getOpenHours()) && activity.storeInfo.getOpenHours() != null)
                    openHours = ",电话:" + activity.storeInfo.getOpenHours();
                
                // These static fields on GoodTasteApplication are how the store name, text and
                // phone reach SelectSharePopupWindow; the phone goes into downloadUrl.
                GoodTasteApplication.appName = activity.storeInfo.getStoreName();

                GoodTasteApplication.promoText = area + openHours;
                GoodTasteApplication.downloadUrl = activity.storeInfo.getPhone();

                Intent intent = new Intent(activity, SelectSharePopupWindow.class);
                intent.putExtra("isStores", true);
                activity.startActivity(intent);
			} else {
				ChatUtil.showSlowNetworkToast(activity);
			}
			
			
		}break;
		case R.id.ll_stores_commodity: {
			Intent intent=new Intent(activity,CommodityDetailActivity.class);
			activity.startActivity(intent);
		}break;
		
		case R.id.ll_cantingxinxi_lookfoodlist: {
			// The food-list flag is set on the app before ChooseFoodActivity is started.
			activity.app.setFoodListMode(true);
			Intent intent = new Intent(activity,ChooseFoodActivity.class);
			activity.startActivity(intent);
		}
        break;
		
		case R.id.storesinfo_storesTel: {
			String telNumber = activity.telText.getText().toString();
            String firstTel=null;
            // Only the text before the first comma is dialed, so "123,456" gives "123". Because
            // the test is > 0, a leading comma at index 0 keeps the whole text.
            if (telNumber.indexOf(",") > 0)
                    firstTel = telNumber.substring(0, telNumber.indexOf(","));
            else
                    firstTel = telNumber;
            activity.app.setDialNumber(firstTel);

            Intent intent = new Intent(activity, DialselectActivity.class);
            // FLAG_ACTIVITY_NEW_TASK starts the dial selector in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
						
		}
        break;
		case R.id.storesinfo_storesAddress: {
			Intent intent = new Intent(activity, StoreInBaiduMapActivity.class);
			activity.startActivity(intent);
		}
        break;
		case R.id.ll_storeinfo_selectthis: {
			
			// RESULT_OK with no data intent is what the calling screen receives when this store is
			// picked.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
        break;
		
		default :{
		}
		}		
	}
}
