/*
 * Lists nearby meal invitations in a pull-to-refresh list, with an action-bar control for
 * filtering by sex. onCreate runs initActionBar, initPopup and initViews in that order. initViews
 * sets a listener on sexTypeLayout, which exists only after initActionBar inflates the custom
 * view. initPopup needs app to size the popup. The title, apply text and sex control share one
 * SeekPfClickListener, popup rows go to AreaItemClickListener, and list rows go to
 * PfItemClickListener2. The back key needs two presses to close the app.
 */
package com.solmetro.taste;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

public class SeekArroundPFActivity extends Activity implements SyncTask 
{
	GoodTasteApplication app;
	private ActionBar actionBar;
	View actionBarView;
	LinearLayout sexTypeLayout;
	TextView sexTypeText;
	private LinearLayout titleLayout;
	private TextView applyText;
	PopupWindow sexPopup;
	SeekPfClickListener clickListener;
	/**
	 * Popup rows in display order: men only, women only, everyone nearby.
	 */
	String[] sexOptions = {"只看男","只看女","查看附近全部"};
	ListView listView;
	PullToRefreshListView refreshList;
	
	/**
	 * Width is half the screen, cut to an int, e.g. 540 px on a 1080 px screen. Being focusable
	 * and outside-touchable with a background set lets a tap outside dismiss it. The popup is only
	 * built here, not shown.
	 */
	private void initPopup()
	{
		sexPopup = new PopupWindow(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.popup_action_sextype,sexOptions);
		ListView list = new ListView(this);
		list.setAdapter(adapter);
		sexPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		sexPopup.setWidth((int)(this.app.getScreenWidth() * 0.5));	
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#425D6A"));
		sexPopup.setBackgroundDrawable(cd);
		sexPopup.setOutsideTouchable(true);
		sexPopup.setFocusable(true);
        sexPopup.setContentView(list);
        list.setOnItemClickListener(new AreaItemClickListener(this));
	}
	
	
	/**
	 * Uses the static MainActivity.actionBar as a tab of MainActivity and its own action bar when
	 * started alone. It also inflates sexTypeLayout, which initViews uses.
	 */
	private void initActionBar()
	{
		actionBar = isChild() ? MainActivity.actionBar : getActionBar();
		
		actionBar.setTitle("约饭");
		MainActivity.disableActionBarAnimation(actionBar);
		actionBar.show();
		actionBarView = this.getLayoutInflater().inflate(R.layout.actionbar_select_sex_pf,
				                                           null);
		sexTypeLayout =(LinearLayout)actionBarView.
		     findViewById(R.id.ll_action_select_sextype_pf);
		sexTypeText = (TextView)actionBarView.
			  findViewById(R.id.tv_action_show_sextype_pf);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
				                          ActionBar.LayoutParams.MATCH_PARENT);		
		lp.gravity = Gravity.CENTER;
		
		actionBar.setCustomView(actionBarView,lp);
		// Shows both the custom sex selector and the title, while the home icon is turned off.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				                     | ActionBar.DISPLAY_SHOW_TITLE);
	    actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
	}


	private void initViews() 
	{
		// The list used for dividers and item clicks is the inner ListView returned by
		// getRefreshableView, not the pull-to-refresh wrapper.
		clickListener = new  SeekPfClickListener(this);
		refreshList = (PullToRefreshListView)this.findViewById(R.id.gv_wodeyuefan);
		listView = refreshList.getRefreshableView();
		listView.setDivider(null);
		titleLayout  = (LinearLayout)this.findViewById(R.id.ll_seekpf_title);
		applyText = (TextView)this.findViewById(R.id.tv_seek_mystrangerpfapply);
		titleLayout.setOnClickListener(clickListener);
		applyText.setOnClickListener(clickListener);
		sexTypeLayout.setOnClickListener(clickListener);
		listView.setOnItemClickListener(new PfItemClickListener2(this));
	}
	

	/**
	 * Starts false and is returned by isRunning.
	 */
	private boolean isLoading = false;
	@Override
	public void start2() 
	{
		
	}

	@Override
	public boolean isRunning() 
	{
		return isLoading;
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		app = (GoodTasteApplication)this.getApplication();
		setContentView(R.layout.fragment_wodeyuefan);	
		initActionBar();
		initPopup();
		initViews();
		refreshList.setOnRefreshListener(new  PullRefreshListener2(this));
		refreshList.setHasMoreData(false);		
		refreshList.a(true, 0L);  //数据拉取		
	}	
	

  /**
   * The first back press shows a toast and records the press in app. A press while
   * app.isBackPressedOnce() is true closes every activity through finishAllActivities. Returning
   * true consumes the key in both cases, so back never just closes this screen; other keys go to
   * the superclass.
   */
  @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(app.isBackPressedOnce())
			{
				app.finishAllActivities();
			}
			else
			{
				 Toast.makeText(this, 
						          "再次点击返回键退出程序", 
				                  1000).show();
				 app.markBackPressed();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
