/*
 * Fetches the advert list off the UI thread and rebuilds the banner from it on the UI thread.
 * doInBackground gets the list from the service client and also stores it in the activity's
 * pageViews. onPostExecute sorts the list by item id, then builds one indicator dot and one pager
 * page for each entry. It wires touch and click listeners to each page image and passes the list
 * to saveAdverts. The activity's favorites, items and contentLayout lists are shared with the
 * pager adapter and the rotation task.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

class AdvertLoadTask extends AsyncTask {
	final Wodeshouchang activity;
	
	AdvertLoadTask(Wodeshouchang activity) {
		this.activity = activity;
	}

	protected List loadAdverts(Void... params) {
		ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);	
		activity.pageViews = client.getAdvertList();
		return activity.pageViews;
	}
	
	protected void showAdverts(List pageViews) {
		//设定排队顺序
		if(pageViews != null) {
			// Sorting before building keeps page i and dot i in the same ascending item-id order.
			Collections.sort(pageViews, new AdvertOrderComparator(activity));
			// Old pages and dots are cleared and the adapter notified, so a reload replaces the
			// banner instead of appending to it.
			activity.favorites.clear();
			activity.items.clear();
			activity.contentLayout.removeAllViews();
			activity.pagerAdapter.notifyDataSetChanged();
			for(int i = 0; i < pageViews.size(); ++i) {
				ServiceEntry advertObj = (ServiceEntry) pageViews.get(i);
				ImageView imageView = new ImageView(activity);
				imageView.setPadding(5, 0, 5, 0);
				imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.share_23));
				activity.items.add(imageView);
				activity.contentLayout.addView(imageView, i);
				
				Log.d("Advert_Redrect", advertObj.getItemType());
				activity.rootView=activity.layoutInflater.inflate(R.layout.vp_item_relituijian, null);
				ImageView zidingyiiv=(ImageView)activity.rootView.findViewById(R.id.iv_cantingtupian);
				activity.imageLoader.displayImage(advertObj.getItemName(), zidingyiiv, false);
				activity.favorites.add(activity.rootView);
				activity.pagerAdapter.notifyDataSetChanged();
				// AdvertClickListener reads this tag back to choose the target activity.
				zidingyiiv.setTag(advertObj);
				zidingyiiv.setOnTouchListener(new AdvertTouchListener(this));
				zidingyiiv.setOnClickListener(new AdvertClickListener(this));
			}
			
			// 第一个指示点设为选中状态
			if (!activity.items.isEmpty()) {
				((ImageView) activity.items.get(0)).setImageDrawable(activity.getResources().getDrawable(R.drawable.share_22));
			}
			activity.saveAdverts(pageViews);
		} else {
			// A null list shows only a network error toast, and the current banner is left
			// untouched.
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadAdverts();
	}

	@Override
	protected void onPostExecute(Object result) {
		showAdverts((List) result);
	}
}
