/*
 * Hosts a swipeable pager whose pages come from PhoneCallPagerAdapter, built with this activity
 * and the support fragment manager.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.solmetro.receiver.SyncTask;

public class PhoneCallActivity extends FragmentActivity implements SyncTask{

	/**
	 * Three tab titles: meal invitations, friends and records.
	 */
	static final String[]tabTitles={"约饭","好友","记录"};
	private boolean isLoading=false;

	@Override
	public void start2() {	
	}

	/**
	 * Reports isLoading; start2 does nothing.
	 */
	@Override
	public boolean isRunning() {
		return isLoading;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonecall);
		final PhoneCallPagerAdapter adapter=new PhoneCallPagerAdapter(this,getSupportFragmentManager());
		final ViewPager pager=(ViewPager)findViewById(R.id.pager);
		pager.setAdapter(adapter);
	}
}
