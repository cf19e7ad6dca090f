/*
 * Keeps the activity's pageIndex and contactInfo level in step with the popup's ViewPager, and
 * recolours the two tab headers. Only onPageSelected does any work; the scroll callbacks are
 * empty.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 弹出层页面切换事件监听类
 */
class PopupPageChangeListener implements OnPageChangeListener {

	final ShowPopupClickListener holder;
	
	PopupPageChangeListener(ShowPopupClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 sets level 1 and page 1 sets level 0. ShowPopupClickListener reverses this
		// mapping to choose the starting page when the popup reopens.
		holder.activity.pageIndex = position;
		if(holder.activity.pageIndex == 0){
			holder.activity.contactInfo.setLevel(1);
		}else if(holder.activity.pageIndex == 1){
			holder.activity.contactInfo.setLevel(0);
		}
		// The tab views are looked up in contentView on every selection, so contentView must hold
		// the popup layout that is currently showing.
		TextView friendText = (TextView) holder.activity.contentView.findViewById(R.id.tv_yuefanxuangxiang_friend);
		TextView unFriendText = (TextView) holder.activity.contentView.findViewById(R.id.tv_yuefanxuangxiang_other);
		ImageView friendImage = (ImageView) holder.activity.contentView.findViewById(R.id.iv_yuefanxuangxiang_friend);
		ImageView unFriendImage = (ImageView) holder.activity.contentView.findViewById(R.id.iv_yuefanxuangxiang_other);
		// The selected tab gets red text and an opaque red indicator. The other tab gets grey text
		// (153,153,153) and an indicator with alpha 0, which is fully transparent.
		if(position == 0){
			friendText.setTextColor(Color.rgb(255, 0, 0));
			friendImage.setBackgroundColor(Color.argb(255, 255, 0, 0));
			unFriendText.setTextColor(Color.rgb(153, 153, 153));
			unFriendImage.setBackgroundColor(Color.argb(0, 153, 153, 153));
		}else if(position == 1){
			unFriendText.setTextColor(Color.rgb(255, 0, 0));
			unFriendImage.setBackgroundColor(Color.argb(255, 255, 0, 0));
			friendText.setTextColor(Color.rgb(153, 153, 153));
			friendImage.setBackgroundColor(Color.argb(0, 153, 153, 153));
		}
	}

}
