/*
 * Tab-based ordering screen: reads a food list passed in the launching intent under "FoodList",
 * prepares eight empty category lists, then starts FoodListLoadTask with this activity. The back
 * view ends the session through its listener, the next-step button opens the next screen through
 * another listener, and the hardware back key clears AppActivityManager's instance before
 * finishing.
 */
package com.solmetro.taste;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Diancai extends TabActivity{
	
	TabHost tabHost;
	List foodList;
	List firstCategory;
	List secondCategory;
	List thirdCategory;
	List fourthCategory;
	List fifthCategory;
	List sixthCategory;
	List seventhCategory;
	List eighthCategory;
    private ImageView backView;
    private ImageButton nextStepButton;
	TextView tabButton1;
	TextView tabButton2;
	TextView tabButton3;
	TextView tabButton4;
	TextView tabButton5;
	TextView tabButton6;
	TextView tabButton7;
	TextView tabButton8;
	AppActivityManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		setContentView(R.layout.activity_diancai);
		tabHost = this.getTabHost();
		// getSerializableExtra returns null when the intent has no "FoodList" extra, so foodList
		// can be null.
		foodList = (List) getIntent().getSerializableExtra("FoodList");
		backView = (ImageView) findViewById(R.id.iv_fanhui);
		//返回键加长
		GoodTasteApplication.applyButtonStyle(backView);
		tabButton1 = (TextView) findViewById(R.id.tv_button1);
		tabButton2 = (TextView) findViewById(R.id.tv_button2);
		tabButton3 = (TextView) findViewById(R.id.tv_button3);
		tabButton4 = (TextView) findViewById(R.id.tv_button4);
		tabButton5 = (TextView) findViewById(R.id.tv_button5);
		tabButton6 = (TextView) findViewById(R.id.tv_button6);
		tabButton7 = (TextView) findViewById(R.id.tv_button7);
		tabButton8 = (TextView) findViewById(R.id.tv_button8);
		// The eight category lists are created before the task is started below, so the task sees
		// empty lists rather than null ones.
		firstCategory = new ArrayList();
		secondCategory = new ArrayList();
		thirdCategory = new ArrayList();
		fourthCategory = new ArrayList();
		fifthCategory = new ArrayList();
		sixthCategory = new ArrayList();
		seventhCategory = new ArrayList();
		eighthCategory = new ArrayList();
	    // Started with execute() only after every field the task may read has been set.
	    new FoodListLoadTask(this).execute();
	    backView.setOnClickListener(new EndSessionClickListener(this));
	    nextStepButton = (ImageButton) findViewById(R.id.ib_diancaixiayibu);
	    nextStepButton.setOnClickListener(new OpenYixuanClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the back key is handled; the method returns false for every key, back included.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			
			// The manager's instance is cleared before this screen finishes.
			manager = AppActivityManager.getInstance();
			manager.clearInstance();
			this.finish();
		}
		return false;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
}
