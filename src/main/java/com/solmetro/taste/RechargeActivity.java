/*
 * Recharge page: a pull-to-refresh product list whose header holds three fixed-amount buttons,
 * plus a login dialog and its result handling. onCreate gets the application object, builds the
 * views, turns off load-more and starts a pull refresh at once through RechargeRefreshListener.
 * The back button and the three header amount buttons share one RechargeOptionClickListener, while
 * a tap elsewhere on the header goes to RechargeCardClickListener. When a returning activity
 * reports success for request 103, the stored username and password run a LoginTask whose result
 * goes to RechargeDoneCallback.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.List;

/**
 * 充值付款主页面
 */
public class RechargeActivity extends Activity {

    List items;
    RechargeProductAdapter rechargeListAdapter;
    
	private ImageView backButton;
	/**
	 * One instance serves the back button and the three amount buttons, so any change to it
	 * affects all four.
	 */
	private RechargeOptionClickListener backClickListener;
	ProgressDialog progressDialog;
	
	com.solmetro.classes.ImageLoader taskHelper;
	GoodTasteApplication application;
	
	PullToRefreshListView refreshListView;
	ListView listView;
	
	LoginDialog rechargeDialog;
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		backClickListener = new RechargeOptionClickListener(this);
		
		refreshListView = (PullToRefreshListView)findViewById(R.id.lv_recharge);
		//赋值下拉刷新空间
		listView = refreshListView.getRefreshableView();
		listView.setDivider(null);
		
		backButton = (ImageView)findViewById(R.id.iv_recharge_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		
		View v = LayoutInflater.from(this).inflate(R.layout.lv_header_recharge, null);
		v.setOnClickListener(new RechargeCardClickListener(this));
		// Because the header is a list row, item positions given to RechargeItemClickListener
		// count it as position 0.
		listView.addHeaderView(v);
		v.findViewById(R.id.lv_header_recharge_20).setOnClickListener(backClickListener);
		v.findViewById(R.id.lv_header_recharge_50).setOnClickListener(backClickListener);
		v.findViewById(R.id.lv_header_recharge_100).setOnClickListener(backClickListener);
		backButton.setOnClickListener(backClickListener);
	}
	
	/**
     * 展示登录界面
     */
    final void showRechargeDialog(){
        rechargeDialog = new LoginDialog(this, R.style.UserLoginDialog);
        rechargeDialog.setCanceledOnTouchOutside(false);
        rechargeDialog.show();
        //调整dialog背景大小
        Display display = getWindowManager().getDefaultDisplay();  
        WindowManager.LayoutParams layoutParams = rechargeDialog.getWindow().getAttributes();
        // Sets the dialog to 90% of the display width, applied after show(); a 1080-pixel display
        // gives 972.
        layoutParams.width = (int)(display.getWidth()*0.9); //设置宽度
        rechargeDialog.getWindow().setAttributes(layoutParams);
        
        rechargeDialog.setLoginListener(new RechargeLoginClickListener(this));
        rechargeDialog.setCancelListener(new DismissDialogClickListener(this));
        rechargeDialog.setRegisterListener(new OpenRegisterClickListener(this));
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//登录成功
		if(resultCode==Activity.RESULT_OK&&requestCode==103){
			com.solmetro.classes.LoginTask loginDo = new com.solmetro.classes.LoginTask(this, application);
			loginDo.setListener(new RechargeDoneCallback(this));
			loginDo.execute(application.getUsername(), application.getPassword());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recharge);
		
		taskHelper = new com.solmetro.classes.ImageLoader(this);
		initViews();
		
		//设置不可点击加载更多
		refreshListView.setHasMoreData(false);
		refreshListView.setOnRefreshListener(new RechargeRefreshListener(this));
		// Starts the refresh with no delay, so products load as soon as the page opens.
		refreshListView.doPullRefreshing(true, 0L);
		listView.setOnItemClickListener(new RechargeItemClickListener(this));
	}
	
	/**
	 * Built during construction, before onCreate, with this activity passed in.
	 */
	Handler handler = new RechargeHandler(this);
}
