/*
 * Discovery screen with four entry rows that all share one FindClickListener, which opens a
 * different activity for each row id. onCreateView inflates the layout into rootView and then
 * calls initViews. initViews looks the rows up in rootView, so that field must already be set.
 */
package com.solmetro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmetro.taste.R;

public class FindFragment extends Fragment {

	private View rootView;

	// 定义成员变量
	private LinearLayout youYouQuanLayout;
	private LinearLayout duiDuiPengLayout;
	private LinearLayout peopleNearbyLayout;
	private LinearLayout recentContactsLayout;

	private FindClickListener clickListener;

	private void initViews() {

		// One listener serves all four rows and tells them apart by view id.
		clickListener = new FindClickListener(this);

		// 初始化界面控件
		youYouQuanLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_youYouQuan);
		duiDuiPengLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_duiDuiPeng);
		peopleNearbyLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_peopleNearby);
		recentContactsLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_recentContacts);

		// 设置监听
		youYouQuanLayout.setOnClickListener(clickListener);
		duiDuiPengLayout.setOnClickListener(clickListener);
		peopleNearbyLayout.setOnClickListener(clickListener);
		recentContactsLayout.setOnClickListener(clickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// 初始化控件
		rootView = inflater.inflate(R.layout.fragment_find, null);
		initViews();
		return rootView;
	}
}
