/*
 * Screen for composing a dinner invitation to friends: onCreate binds the layout's rows to click
 * listeners, shows today's date and places a KTV checkbox, while a ViewState draft collects the
 * invitation fields. Store and friend picks come back through onActivityResult, which reads them
 * from shared GoodTasteApplication state: its map config, and its friend list where a Contact
 * score of 1 marks a selected friend. fillDraft copies the current date, time, user id, location
 * and chosen store into the draft. onDestroy clears that shared store and selection state.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Contact;
import com.solmetro.classes.ViewState;
import com.solmetro.receiver.SyncTask;
import com.solmetro.timewheel.TimeWheelPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StartFriendPleaseFoodActivity extends Activity implements  SyncTask {
	
	private LinearLayout timeLayout;
	private LinearLayout titleLayout;
	private LinearLayout moreLayout;
	private LinearLayout typeLayout;
	
	
	private LinearLayout storeLayout;
	private LinearLayout friendLayout;
	private TextView sendButton;
	TextView timeText;
	private TextView storeNameText;
	private TextView friendText;
	EditText titleEdit;
	EditText remarkEdit;
	private CheckBox ktvCheckBox;
	GoodTasteApplication app;
	
	ViewState draft;
	TimeWheelPicker timeWheel;
	private ImageView backButton ;
	private boolean finished = false;
	
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Needs a non-null map config on app, since it reads the type and store name from it. Prefix
	 * gets the yyyy-MM-dd part and suffix the HH:mm part, e.g. 18:30 at half past six in the
	 * evening. Latitude and longitude go into note and summary as their String.valueOf text.
	 */
	final void fillDraft()
	{
	    draft.setCurrent(1);
		draft.setIndex(0);
		// an invitation to friends (SendFriendInviteTask sends its friends for type 1)
		draft.setMisses(1);
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间 
		String time = formatter.format(curDate);
		draft.setPrefix(time);
		
		SimpleDateFormat formatter2 = new SimpleDateFormat ("HH:mm");
		Date curDate2 = new Date(System.currentTimeMillis());//获取当前时间 
		String time2 = formatter2.format(curDate2);
		draft.setSuffix(time2);
		
		draft.setTotal(app.getUserId());
		draft.setNote(String.valueOf(app.getLatitude()));
		draft.setSummary(String.valueOf(app.getLongitude()));
		draft.setWidth(app.getMapConfig().getType());
		draft.setDesc(app.getMapConfig().getStoreName());
	}
	
	/**
	 * 初始化View
	 */
	private void initViews() {
		timeText = (TextView) findViewById(R.id.tv_startfriend_time);
		timeLayout = (LinearLayout) findViewById(R.id.ll_startfriend_selecttime);
		
		
		storeNameText = (TextView)findViewById(R.id.tv_selectfriend_storename);
		storeLayout = (LinearLayout) findViewById(R.id.ll_selectfriend_selectstore);
		storeLayout.setOnClickListener(new FriendFoodClickListener(this));
		
		friendLayout = (LinearLayout) findViewById(R.id.ll_startfriend_selectfriend);
		friendLayout.setOnClickListener(new FriendFoodClickListener(this));
		friendText = (TextView) findViewById(R.id.tv_startfriend_selectfriend);
		sendButton = (TextView) findViewById(R.id.tv_startfriend_send);
		
		titleEdit = (EditText) this.findViewById(R.id.et_startfriend_title);
		remarkEdit = (EditText) this.findViewById(R.id.et_startfriend_bz);
		sendButton.setOnClickListener(new FriendFoodClickListener(this));
		
		titleLayout = (LinearLayout) findViewById(R.id.ll_startfriend_title);
		titleLayout.setOnClickListener(new FriendFoodClickListener(this));
		
		backButton = (ImageView) findViewById(R.id.ib_startfriend_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(new FriendFoodBackListener(this));
		
		
		moreLayout = (LinearLayout) findViewById(R.id.ll_startfriend_more);
		typeLayout = (LinearLayout) findViewById(R.id.ll_startfriend_type);
		
		addKtvOption();
		
		
		
	}
	
	/**
	 * 添加ktv复选按钮
	 */
	private void addKtvOption() {
		//添加ktv 复选框
		ktvCheckBox = new CheckBox(this);
		ktvCheckBox.setTextColor(Color.parseColor("#000000"));
		ktvCheckBox.setTextSize(16);
		ktvCheckBox.setText("KTV");
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		
		//屏幕宽度小于720时放到更多一栏
		if(app.getScreenWidth() < 720){
			moreLayout.addView(ktvCheckBox,params);
			moreLayout.setVisibility(View.VISIBLE);
		}else {
			typeLayout.addView(ktvCheckBox, params);
		}
		ktvCheckBox.setOnClickListener(new FriendFoodNoopListener(this));
	}
	
	/**
	 * 设置默认选中\当前日期
	 */
	private void setDefaultTime() {
		final Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so the fifth of
		// March shows as year-3-5 rather than year-03-05 as dateFormat would give.
		timeText.setText(new StringBuilder()
		.append(calendar.get(Calendar.YEAR)).append("-")
		.append(calendar.get(Calendar.MONTH) +1).append("-")
		.append(calendar.get(Calendar.DAY_OF_MONTH)));
		timeLayout.setOnClickListener(new FriendTimePickerClickListener(this));
		
	}
	
	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		// Reports the finished flag, which starts false.
		return finished;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001 is the store picker's result; the chosen store is read from app's map config rather
		// than the returned Intent, then kept in the draft's session.
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				 storeNameText.setText(app.getMapConfig().getStoreName());
				 draft.setSession(app.getMapConfig());
			}
		}else if(1000 == requestCode){
			if (resultCode == RESULT_OK) {
				// Stops at the first contact with score 1. Contacts before it blank the label, so
				// it ends showing the selected text if any score is 1, empty if none, and
				// unchanged for an empty list.
				for (int i = 0; i < app.getFriendList().size(); i++) {
					if(((Contact) app.getFriendList().get(i)).getScore() == 1){
						friendText.setText("已选择好友");
						break;
					}else {
						friendText.setText("");
					}
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// app must be set before initViews, since addKtvOption reads the screen width from it.
		app = (GoodTasteApplication)getApplication();
		
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start_friend_please_food);
		
		draft = new ViewState();
		// initViews needs the content view for findViewById, and setDefaultTime must follow it
		// because it uses timeText and timeLayout.
		initViews();
		setDefaultTime();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared store config and resetting every score of 1 to 0 stops this screen's
		// picks from carrying over to the next screen that reads the application state.
		app.setMapConfig((StoreInfo) null);//在结束的时候要把session置空一下
		if(app.getFriendList() != null){
			for (int i = 0; i < app.getFriendList().size(); i++) {
				if(((Contact) app.getFriendList().get(i)).getScore() == 1){
					((Contact) app.getFriendList().get(i)).setScore(0);
				}
			}
		}
	}
	
}
