/*
 * Hosts the 朋友圈 menu page. Each entry row goes to one shared MenuClickListener, and the 对对碰
 * CheckBox goes to its own DuiDuiPengClickListener. The listener classes, the handler and the
 * unread callback all reach back into this fragment's package-private fields: app, activity,
 * ddpCheckBox and the two unread views. onCreateView must run first, because it fills those
 * fields. onResume then syncs the box with the saved nearby flag and shows or hides the two unread
 * badges from the local databases.
 */
package com.solmetro.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.UnreadMessageDbHelper;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

/**
 * 朋友圈整合的Fragment
 */
public class FriendCircleFragment extends Fragment{
	/**
	 * Static, so every instance shares it. DuiDuiPengHandler sets it back to true after a failed
	 * switch.
	 */
	public static boolean ddpEnabled = true;
	private View rootView;
	private View.OnClickListener menuClickListener;
	private LinearLayout recentContactsLayout; // 最近联系人的layout
	private LinearLayout peopleNearbyLayout;// 附近的人layout
	private LinearLayout youYouQuanLayout;// 游游圈/朋友圈layout
	private LinearLayout duiDuiPengLayout;// 对对碰layout
	private LinearLayout toolsLayout; // 工具layout
	private LinearLayout friendListLayout; //好友列表layout
	private LinearLayout ddpLayout; //对对碰开启layout
	CheckBox ddpCheckBox; //对对碰开启和关闭的CheckBox
	TextView friendCircleUnread; //朋友圈未读提醒
	TextView unreadNumber; //未读消息
	private FriendChatDb unreadChecker; //获取基本消息未读状态检查器
	private UnreadMessageDbHelper chatManager; //获取聊天消息未读状态检查器
	GoodTasteApplication app;
	Activity activity;

	/**
	 * Built when the fragment object is constructed, so it uses that thread's Looper.
	 * DuiDuiPengThread posts failures here, and they are handled on that thread.
	 */
	Handler handler = new DuiDuiPengHandler(this);



	/**
	 * 初始化控件等
	 */
	private void initViews(){
		// One listener serves all seven rows and picks its action by view id.
		menuClickListener = new MenuClickListener(this);

		recentContactsLayout = (LinearLayout)rootView.findViewById(R.id.ll_recentContacts);
		ddpLayout = (LinearLayout)rootView.findViewById(R.id.ll_openddp);
		peopleNearbyLayout = (LinearLayout)rootView.findViewById(R.id.ll_peopleNearby);
		youYouQuanLayout = (LinearLayout)rootView.findViewById(R.id.ll_youYouQuan);
		duiDuiPengLayout = (LinearLayout)rootView.findViewById(R.id.ll_duiDuiPeng);
		friendListLayout = (LinearLayout)rootView.findViewById(R.id.ll_friendList);
		toolsLayout = (LinearLayout)rootView.findViewById(R.id.ll_tools);
		ddpCheckBox = (CheckBox)rootView.findViewById(R.id.cb_openddp);
		friendCircleUnread = (TextView)rootView.findViewById(R.id.tv_friendcircle_unread);
		unreadNumber = (TextView)rootView.findViewById(R.id.tv_unreadnumber);
		// UnreadListener writes to friendCircleUnread and unreadNumber, so those views must be
		// found before it is registered.
		app.addPendingMessage(new UnreadListener(this));

		recentContactsLayout.setOnClickListener(menuClickListener);
		peopleNearbyLayout.setOnClickListener(menuClickListener);
		youYouQuanLayout.setOnClickListener(menuClickListener);
		duiDuiPengLayout.setOnClickListener(menuClickListener);
		toolsLayout.setOnClickListener(menuClickListener);
		friendListLayout.setOnClickListener(menuClickListener);
		ddpLayout.setOnClickListener(menuClickListener);
		// The box gets its own listener. Tapping the ll_openddp row reaches the same listener
		// through performClick in MenuClickListener.
		ddpCheckBox.setOnClickListener(new DuiDuiPengClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent drops the root's XML layout params, so MATCH_PARENT is set
		// on the next lines.
		rootView = inflater.inflate(R.layout.activity_friendcircle_new, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(params);

		unreadChecker = new FriendChatDb(getActivity());
		chatManager = new UnreadMessageDbHelper(getActivity());
		// app must be assigned before initViews(), which calls app.addPendingMessage.
		app = GoodTasteApplication.getInstance();
		activity = getActivity();
		initViews();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// These fields are set only in onCreateView, so this check skips the refresh if the view
		// was never built.
		if(ddpCheckBox != null && friendCircleUnread != null && unreadChecker != null){
			if(ddpCheckBox != null){
				// Restores the box from the flag that DuiDuiPengClickListener and
				// DuiDuiPengHandler save.
				ddpCheckBox.setChecked(app.isNearbyOn());
			}
			if (unreadChecker.hasUnread(app.getUserId())) {
				friendCircleUnread.setVisibility(View.VISIBLE);
			}else {
				friendCircleUnread.setVisibility(View.GONE);
			}

			// Any positive count shows the badge. Zero hides it again, because UnreadListener only
			// ever makes it visible.
			if(chatManager.countBbsUnread(1, app.getUserId()) > 0){
				unreadNumber.setVisibility(View.VISIBLE);
			}else{
				unreadNumber.setVisibility(View.GONE);
			}
		}

	}
}
