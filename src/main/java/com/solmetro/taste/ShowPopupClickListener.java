/*
 * Opens the options popup below the activity's title bar. onClick inflates the layout into
 * activity.contentView and sets up a two-page ViewPager, a friend list drawn from activity.foods
 * and the gender radio group, then shows the window. While the popup is open, the options text
 * acts as a confirm button handled by ConfirmPopupClickListener.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出层事件监听类
 */
class ShowPopupClickListener implements View.OnClickListener {

	final FaqiyuefanActivity activity;
	
	ShowPopupClickListener(FaqiyuefanActivity gefaqiyuefanActivity) {
		activity = gefaqiyuefanActivity;
	}

	@Override
	public void onClick(View v) {
		activity.contentView = activity.getLayoutInflater().inflate(R.layout.popu_yuefanxuanxiang_layout, null);
		// Setup stores the pager on the activity and attaches the listeners before the window
		// exists. PopupPageChangeListener later reads activity.contentView for the tab views.
		setupPopupContent(activity.contentView);			 
		activity.popupWindow = new PopupWindow(activity);
		activity.popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		activity.popupWindow.setBackgroundDrawable(dw);
		activity.popupWindow.setContentView(activity.contentView);
		activity.popupWindow.setOutsideTouchable(true);
		activity.popupWindow.showAsDropDown(activity.titleLayout,0,0);
		
		// The label and listener change only if the window is actually showing.
		if(activity.popupWindow.isShowing()){
			activity.optionsText.setText("确定");
			activity.optionsText.setOnClickListener(new ConfirmPopupClickListener(ShowPopupClickListener.this));				
		}
		
	}

	private void setupPopupContent(View popcontent){
		activity.viewPager = (ViewPager) popcontent.findViewById(R.id.vp_yuefanxuanxiang_xuanxiang);
		View friendPage = activity.getLayoutInflater().inflate(R.layout.vp_item_yuefanxuanxiangpengyou, null);
		View strangerPage = activity.getLayoutInflater().inflate(R.layout.vp_item_faqiyuefanmoshengren, null);
		List views = new ArrayList();
		views.add(friendPage);
		views.add(strangerPage);
		PopupPagerAdapter adapter = new PopupPagerAdapter(ShowPopupClickListener.this,views);
		activity.viewPager.setAdapter(adapter);
		activity.viewPager.setOnPageChangeListener(new PopupPageChangeListener(ShowPopupClickListener.this));
		// Level 1 opens on page 0 and level 0 on page 1. Any other level leaves the pager on its
		// first page.
		switch(activity.contactInfo.getLevel()){
		case 1:
			activity.viewPager.setCurrentItem(0);
			break;
		case 0:
			activity.viewPager.setCurrentItem(1);
		}
		resetSelection(friendPage);
		setupFriendList(friendPage);
		setupGenderGroup(strangerPage);
	}
	
	/**
	 * 设置好友列表
	 * @param view 用户弹出层
	 */
	private void setupFriendList(View view){
		ListView friendList = (ListView) view.findViewById(R.id.lv_vp_item_xuanzehaoyou);
		FriendListAdapter friendListAdapter = new FriendListAdapter(activity,activity.foods);
		friendList.setAdapter(friendListAdapter);
	}
	
	private void setupGenderGroup(View view){
		RadioGroup genderGroup = (RadioGroup) view.findViewById(R.id.rg_yaoqiuxingbie);
		genderGroup.setOnCheckedChangeListener(new GenderCheckListener(ShowPopupClickListener.this));
		// The listener is attached before check() is called, so checking the saved state fires
		// GenderCheckListener, which writes the same value back. A state outside 0 to 2 checks no
		// button.
		switch(activity.contactInfo.getState()){
		case 0:
			genderGroup.check(R.id.rb_xingbie_nv);
			break;
		case 1:
			genderGroup.check(R.id.rb_xingbie_nan);
			break;
		case 2:
			genderGroup.check(R.id.rb_xingbie_buxian);
		}
	}
	
	/**
	 * 重置选择状态
	 * @param view 用户弹出层
	 */
	private void resetSelection(View view){
		// Clears the contact count each time the popup opens. ConfirmPopupClickListener shows the
		// luck field only at count 1, and SubmitInvitesTask sends this count as each friend's
		// luck.
		activity.contactInfo.setCount(0);
	}
	
}
