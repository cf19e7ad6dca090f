/*
 * Fetches the item list from the service in the background and then shows its current page in the
 * photo grid. showPhotos resets photoList and the adapter, inflates one cell per item of the page,
 * advances selectedTab and installs PhotoScrollListener, which appends later pages the same way.
 * The page length of 20 and the activity fields selectedTab, pageSize and itemCount are shared
 * with that listener.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class PhotoLoadTask extends AsyncTask {
	
	final ZhaopianzhanshiActivity activity;
	
	PhotoLoadTask(ZhaopianzhanshiActivity activity) {
		this.activity = activity;
	}
	
	protected List loadPhotos(Void... params) {
		try {
			// Both numbers passed are fixed constants; any exception is swallowed, which leaves
			// itemList as it was before the call.
			ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
			this.activity.itemList = client.getFoodList(39.916883,116.399668);
		} catch (Exception ex) {
			
		}
		return this.activity.itemList;
	}
	
	protected void showPhotos(List list) {
		this.activity.photoList = new ArrayList<View>();
		this.activity.photoAdapter = new PhotoAdapter(this.activity,this.activity.photoList);
		this.activity.photoGrid.setAdapter(this.activity.photoAdapter);
		// pageSize holds the total number of items, not the length of a page.
		this.activity.pageSize = this.activity.itemList.size();
		// itemCount is the end index of this page, selectedTab*20 capped at the list size: with 45
		// items and selectedTab 1 it is 20, so cells 0 to 19 are built, and with selectedTab 3 it
		// is 45, so cells 40 to 44 are built.
		if (this.activity.selectedTab*20>this.activity.pageSize) {
			this.activity.itemCount = this.activity.pageSize;
		} else {
			this.activity.itemCount = this.activity.selectedTab*20;
		}
		for(int i=(this.activity.selectedTab-1)*20;i<this.activity.itemCount;i++){
    		GridItemHolder holder = new GridItemHolder(this.activity);
    		ShopItem item = (ShopItem)this.activity.itemList.get(i);
    		View view = LayoutInflater.from(this.activity).inflate(R.layout.gv_item_zhaopianzhanshi,null);
    		holder.container = (RelativeLayout)view.findViewById(R.id.rl_gvitem_zhaopianzhanshi);
    		holder.nameView = (TextView)view.findViewById(R.id.tv_gvitem_caiming);
    		holder.priceView = (TextView)view.findViewById(R.id.tv_gvitem_jiaqian);
    		holder.likeView = (TextView)view.findViewById(R.id.tv_gvitem_zan);
    		holder.photoView = (ImageView)view.findViewById(R.id.iv_gvitem_tupian);
    		holder.nameView.setText(item.getName());
    		holder.priceView.setText("楼 " + item.getPhone());
    		holder.likeView.setText(String.valueOf(item.getRating()));
			this.activity.photoList.add(view);
			// The adapter is notified after each added cell.
			this.activity.photoAdapter.notifyDataSetChanged();
    	}
		this.activity.selectedTab += 1;
		this.activity.photoGrid.setOnScrollListener(new PhotoScrollListener(this));
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		List list = this.loadPhotos();
		return list;
	}
	
	@Override
	protected void onPostExecute(Object o) {
		this.showPhotos((List)o);
	}
	
}
