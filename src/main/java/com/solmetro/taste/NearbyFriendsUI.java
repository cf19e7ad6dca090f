package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人界面：按位置从服务器分页加载附近用户，可按性别筛选
 */
public class NearbyFriendsUI extends Activity {
	// 用户最后上报位置的日期和时间拼接后按此格式解析，用于显示“多久前”
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	// 附近的人列表
	List nearbyList = new ArrayList();
	// 性别筛选：0只看女生，1只看男生，大于1查看全部
	int sexMode = 2;
	// 已加载的页数
	int pageIndex = 0;
	NearbyFriendAdapter adapter;
	PullToRefreshListView refreshList;
	ListView listView;
	ImageView emptyView;
	ImageView sexButton;
	AlertDialog sexDialog;
	private ImageButton backButton;
	GoodTasteApplication app;

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		NearbyFriendsClickListener clickListener = new NearbyFriendsClickListener(this);
		backButton = (ImageButton) findViewById(R.id.ib_nearbyfriends_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		sexButton = (ImageView) findViewById(R.id.iv_nearbyfriends_sex);
		sexButton.setImageResource(R.drawable.nearby_popup_nosex);
		emptyView = (ImageView) findViewById(R.id.iv_nearbyfriends_nofind);
		emptyView.setImageResource(R.drawable.iv_nearby_nofind);
		emptyView.setVisibility(View.GONE);
		refreshList = (PullToRefreshListView) findViewById(R.id.rlv_nearbyfriends);
		refreshList.setPullLoadEnabled(true);
		listView = refreshList.getRefreshableView();
		adapter = new NearbyFriendAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearbyFriendItemClickListener(this));
		refreshList.setOnRefreshListener(new NearbyFriendsRefreshListener(this));

		sexDialog = new AlertDialog.Builder(this).setItems(
				new String[] { "只看女生", "只看男生", "查看全部" },
				new NearbySexSelectListener(this)).create();

		backButton.setOnClickListener(clickListener);
		sexButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nearby_friends);
		app = (GoodTasteApplication) getApplication();
		initViews();
		// 进入界面即加载第一页
		refreshList.doPullRefreshing(true, 0L);
	}
}
