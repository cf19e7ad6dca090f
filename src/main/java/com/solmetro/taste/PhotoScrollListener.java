/*
 * Appends the next page of grid cells when the grid is scrolled to its end. The activity's
 * isVisible flag works as a gate so each arrival at the end adds one page, and the local loading
 * flag keeps the gate shut once the final page is in. Cells are built from itemList the same way
 * PhotoLoadTask builds them.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

class PhotoScrollListener implements AbsListView.OnScrollListener {
	
	final PhotoLoadTask task;
	private boolean loading;
	
	PhotoScrollListener(PhotoLoadTask task) {
		this.task = task;
		this.loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        // The end is reached when the first visible index plus the visible count equals the total;
        // with 20 cells, 14 first and 6 visible gives 20.
        if(((firstVisibleItem+visibleItemCount)==totalItemCount) && this.task.activity.isVisible){
        	this.task.activity.isVisible = false;
        	Toast.makeText(this.task.activity,"鍔犺浇ing~",Toast.LENGTH_SHORT).show();
        	// When the next page would run past the list, itemCount is capped at pageSize and
        	// loading is set, marking this as the final page; with 45 items and selectedTab 3,
        	// itemCount becomes 45 and cells 40 to 44 are added.
        	if (this.task.activity.selectedTab*20>this.task.activity.pageSize) {
        		this.task.activity.itemCount = this.task.activity.pageSize;
        		this.loading = true;
        	} else {
        		this.task.activity.itemCount = this.task.activity.selectedTab*20;
        	}
        	for(int i=(this.task.activity.selectedTab-1)*20;i<this.task.activity.itemCount;i++){
        		GridItemHolder holder = new GridItemHolder(this.task.activity);
        		ShopItem item = (ShopItem)this.task.activity.itemList.get(i);
        		View newview = LayoutInflater.from(this.task.activity).inflate(R.layout.gv_item_zhaopianzhanshi,null);
        		holder.container = (RelativeLayout)newview.findViewById(R.id.rl_gvitem_zhaopianzhanshi);
        		holder.nameView = (TextView)newview.findViewById(R.id.tv_gvitem_caiming);
        		holder.priceView = (TextView)newview.findViewById(R.id.tv_gvitem_jiaqian);
        		holder.likeView = (TextView)newview.findViewById(R.id.tv_gvitem_zan);
        		holder.photoView = (ImageView)newview.findViewById(R.id.iv_gvitem_tupian);
        		holder.nameView.setText(item.getName());
        		holder.priceView.setText("楼 " + item.getPhone());
        		holder.likeView.setText(String.valueOf(item.getRating()) + "\u6d5c\u70d8\u5e39\u947d\ufffd");
				this.task.activity.photoList.add(newview);
				this.task.activity.photoAdapter.notifyDataSetChanged();
        	}
        	this.task.activity.selectedTab += 1;
        }
        // Reopens the gate after each scroll event until the final page is added; from then on
        // isVisible stays false and no more pages load.
        if (!this.loading) {
        	this.task.activity.isVisible = true;
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
}
