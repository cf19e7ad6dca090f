/*
 * Entry screen with six tappable sections, all routed through one click listener that receives
 * this activity. The back key implements a press-twice exit. The first press shows a toast and
 * sets a flag on the application. A press while that flag is set closes every activity through the
 * application.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FriendCircle_NewActivity extends FragmentActivity
{
	private LinearLayout duiDuiPengLayout;
	private LinearLayout toolsLayout;
	private LinearLayout youYouQuanLayout;
	private LinearLayout recentContactsLayout;
	private LinearLayout peopleNearbyLayout;
	private LinearLayout friendListLayout;
	private View.OnClickListener clickListener;
	GoodTasteApplication app;

	/**
	 * One listener serves all six sections, so it can tell them apart only by the view passed to
	 * its onClick.
	 */
	private void bindViews()
	{
		clickListener = new NewFriendCircleClickListener(this);
		
		recentContactsLayout = (LinearLayout) findViewById(R.id.ll_recentContacts);
		peopleNearbyLayout = (LinearLayout) findViewById(R.id.ll_peopleNearby);
		youYouQuanLayout = (LinearLayout) findViewById(R.id.ll_youYouQuan);
		duiDuiPengLayout = (LinearLayout) findViewById(R.id.ll_duiDuiPeng);
		friendListLayout = (LinearLayout) findViewById(R.id.ll_friendList);
		toolsLayout = (LinearLayout) findViewById(R.id.ll_tools);
		
		recentContactsLayout.setOnClickListener(clickListener);
		peopleNearbyLayout.setOnClickListener(clickListener);
		youYouQuanLayout.setOnClickListener(clickListener);
		duiDuiPengLayout.setOnClickListener(clickListener);
		toolsLayout.setOnClickListener(clickListener);
		friendListLayout.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friendcircle_new);
		
		app = (GoodTasteApplication) getApplication();
		
		bindViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
 
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Whether an earlier press counts is decided by the application's flag; this class
			// only sets it and never clears it.
			if(app.isBackPressedOnce())
			{
				app.finishAllActivities();
			}
			else
			{
				// First press: warn, then record it so the next back press exits.
				Toast.makeText(FriendCircle_NewActivity.this, "\u518d\u6b21\u70b9\u51fb\u8fd4\u56de\u952e\u9000\u51fa\u7a0b\u5e8f", 1000).show();
				app.markBackPressed();
			}
		}
		// Returning true consumes back, so the default finish on back never
		// happens; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// As a tab of MainActivity it hides that activity's bar each time this screen resumes;
		// started alone, its window has no title bar to hide.
		if (isChild()) {
			// actionBar is a static field of MainActivity, so that activity must have set it
			// before a child tab resumes.
			MainActivity.actionBar.hide();
		}
	}
}
