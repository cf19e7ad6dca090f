/*
 * Shows a one-button message screen whose text comes from the application's cached text, and on
 * creation resets the user fields stored in the application object to logged-out values (id -1,
 * level 0, empty strings). onCreate must call setContentView before initViews, because the setters
 * use the views that initViews looks up. The public static field keeps the most recently created
 * screen reachable.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class DialogOfActivity extends Activity{
	
	private TextView contentView;
	private TextView okView;
	private TextView cancelView;
	/**
	 * Set in every onCreate and never cleared here, so it always points at the latest created
	 * screen, even after that screen is finished.
	 */
	public static DialogOfActivity instance;
	private GoodTasteApplication app;

	/**
	 * 初始化所有控件
	 */
	private void initViews(){
		contentView = (TextView) findViewById(R.id.tv_dialogof_content);
		okView = (TextView) findViewById(R.id.tv_dialogof_ok);
		cancelView = (TextView) findViewById(R.id.tv_dialogof_cancel);
	}
	
	public void setOkListener(View.OnClickListener l){
		okView.setOnClickListener(l);
	}
	
	public void setContent(String content){
		contentView.setText(content);
	}
	
	/**
	 * GONE removes the cancel view from layout entirely rather than leaving blank space, so
	 * onCreate's false call leaves OK as the only button.
	 */
	public void setCancelVisible(boolean isVisiable){
		if(isVisiable){
			cancelView.setVisibility(View.VISIBLE);
		}else{
			cancelView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		setContentView(R.layout.activity_dialog_of);
		// Assigned before initViews, so while initViews runs the static field already refers to a
		// screen whose views are not yet looked up.
		instance = this;
		initViews();
		setContent(app.getCachedText());
		setCancelVisible(false);
		// 重置当前用户的状态
		app.setUserId(-1);
		app.setUserLevel(0);
		app.setUsername("");
		app.setUserTel("");
		app.setSessionToken("");
		app.setTalkEnabled(true);
		app.setCallEnabled(true);
		setOkListener(new CloseActivityListener(this));
		
		
	}
}
