/*
 * Loads a store's bank discount entries in the background and then fills the store info screen.
 * The constructor shows a spinner at once, so the task must be created on the UI thread. The
 * background step turns the comma-separated ids in the map config's image URL field into Draft
 * objects kept in activity.items. onPostExecute hides the spinner, sets the title, image, phone,
 * address and intro, and adds one discount row for each draft.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.solmetro.classes.Draft;
import com.solmetro.classes.ImageLoader;

import java.util.ArrayList;

class StoreInfoLoadTask extends AsyncTask<Void, Integer, StoreInfo> {
		
		ProgressDialog progressDialog;
		
		ImageLoader imageLoader;
		
		final CantingxinxiActivity activity;
		
		StoreInfoLoadTask(CantingxinxiActivity activity) {
			this.activity = activity;
		
			
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("请稍后");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			imageLoader = new ImageLoader(activity);
			imageLoader.placeholderType = 1;
						
		}

		protected StoreInfo loadStoreInfo(Void...params) {	
			
			// When the id text is empty after trimming, activity.items is left as it was and no
			// drafts are fetched.
			if(!"".equals(activity.app.getMapConfig().getImageUrl().trim()))
			{
				ServiceClient osc = new ServiceClient();
				int bankInfoId = 0;
				Draft dr;
			// Spaces are removed before splitting, so "3, 5,8" gives ids 3, 5 and 8, each fetched
			// with getBankInfoById in that order.
			String tid = activity.app.getMapConfig().getImageUrl().replace(" ", "");
			activity.items = new ArrayList<Draft>();
			// The loop runs while a comma remains past index 0. The id after the last comma is
			// handled after the loop, and any non-numeric piece makes Integer.valueOf throw.
			while(tid.lastIndexOf(",")>0)
			{
				String part = tid.substring(0, tid.indexOf(","));
				tid = tid.substring(tid.indexOf(",")+1, tid.length());
				bankInfoId = Integer.valueOf(part);
				dr = osc.getBankInfoById(bankInfoId);
				activity.items.add(dr);
			}
			bankInfoId = Integer.valueOf(tid);
			dr = osc.getBankInfoById(bankInfoId);
			activity.items.add(dr);
			
			}
			
			
			// Returns the same config object read from the app, which onPostExecute then displays.
			return activity.app.getMapConfig();
		}

		@Override
		protected StoreInfo doInBackground(Void... params) {
			return loadStoreInfo(params);
		}
		
		@Override
		protected void onPostExecute(StoreInfo result) {
			showStoreInfo(result);
		}

		protected void showStoreInfo(StoreInfo the) {
			progressDialog.dismiss();
			activity.titleText.setText(the.getStoreName());	

			// The notice value is used as the cover image URL; when it is empty or null, the
			// bundled no-image picture is shown instead.
			if ("".equals(the.getNotice()) || the.getNotice() == null) {
				activity.bitmap = ChatUtil.loadImageFromResource(activity.storeImage,
						R.drawable.noimage_big);
			} else {
				//封面
				imageLoader.displayCachedImage(the.getNotice(),
						activity.storeImage, false);
			}
			// The literal text "null" shows as an empty phone field.
			if("null".equals(the.getOpenHours())){
				activity.telText.setText("");
			}else{
			activity.telText.setText(the.getOpenHours());
			}
			activity.addressText.setText(the.getArea());
			activity.introText.setText(the.getAddress());
			
			String discount = activity.app.getMapConfig().getTags();
			
			// Discount rows are built only when items exists and the tags text is not "0".
			if(activity.items!=null)
			{
			if(!"0".equals(discount))
			{
			String cut ;
			int i=0;
			// Tags are matched to drafts by position, so "9,8" with two drafts sets their contents
			// to "9" and "8". Extra tags end the loop early.
			while(discount.lastIndexOf(",")>0)
			{
				cut = discount.substring(0, discount.indexOf(","));
				discount = discount.substring(discount.indexOf(",")+1, discount.length());
				if(i<activity.items.size()){
				activity.items.get(i).setContent(cut);
				}
				else 
					break;
				i++;
			}
			// The text after the last comma goes to the next draft, if one is left.
			if(i<activity.items.size())
			activity.items.get(i).setContent(discount);
			for(int j=0;j<activity.items.size();j++)
			{
			// Each draft adds one inflated row to bankLayout, showing its title followed by its
			// content.
			View v = activity.inflater.inflate(R.layout.storebank_info,null);
			TextView dis = (TextView)v.findViewById(R.id.storesinfo_storesdiscount);
			dis.setText( activity.items.get(j).getTitle()+"刷卡优惠:"+activity.items.get(j).getContent()+"折扣");
			activity.bankLayout.addView(v);
			}
			}
			}
	}
		
		
	}
