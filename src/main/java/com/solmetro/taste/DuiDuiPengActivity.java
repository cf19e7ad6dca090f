/*
 * Friend-matching screen: a back view and a settings view share one DuiDuiPengClickListener, and
 * the person list is filled by FriendNameAdapter with PersonDetailItemClickListener handling taps.
 * Three option arrays and three key strings hold gender, age and purpose filter choices.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

public class DuiDuiPengActivity extends FragmentActivity{
	private ImageView backView;
	private ImageView settingView;
	private ListView personList;
	private View.OnClickListener clickListener;
	/**
	 * The first entry of each options array is its heading and equals the matching key field, e.g.
	 * genderOptions[0] equals genderKey.
	 */
	private String[] genderOptions = {"性别","男","女"};
	private String[] ageOptions = {"年龄","16岁以下","17-22岁","23-29岁","30岁以上"};
	private String[] purposeOptions = {"目的","交友","吃饭","聊天","逛街","游戏"};
	private String genderKey = "性别";
	private String ageKey = "年龄";
	private String purposeKey = "目的";
	/**
	 * Package-private, so classes given this activity can read the names.
	 */
	String [] names = {
			"夏侯惇",		"甄姬"		,"许褚"		, "郭嘉"
			,"司马懿"	, "杨修"	
	};	

	/**
	 * 初始化所有控件
	 */
	private void initViews(){
		// Created before the views so back and settings can share the same instance.
		clickListener = new DuiDuiPengClickListener(this);
		backView = (ImageView) findViewById(R.id.iv_duiDuiPeng_back);
		//返回键加长
		GoodTasteApplication.applyButtonStyle(backView);
		settingView = (ImageView) findViewById(R.id.tv_setting);
		personList = (ListView) findViewById(R.id.lv_person);
		backView.setOnClickListener(clickListener);
		settingView.setOnClickListener(clickListener);
		//初始化列表
		personList.setAdapter(new FriendNameAdapter(this));
		personList.setOnItemClickListener(new PersonDetailItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		setContentView(R.layout.activity_duiduipeng);
		initViews();
	}
}
