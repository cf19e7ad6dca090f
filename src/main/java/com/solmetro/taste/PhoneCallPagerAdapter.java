/*
 * Supplies one tab page per entry in the activity's static tab title array, each a new
 * MainTabFragment given its title under the "arg" key.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PhoneCallPagerAdapter extends FragmentPagerAdapter {
	
	final PhoneCallActivity activity;

	public PhoneCallPagerAdapter(PhoneCallActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return PhoneCallActivity.tabTitles.length;
	}

	@Override
	public Fragment getItem(int positon) {
		Fragment mFragment = new MainTabFragment();
		
        Bundle args = new Bundle();
        args.putString("arg", PhoneCallActivity.tabTitles[positon]);
        mFragment.setArguments(args);
		return mFragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index within the array; positions below its length map to
		// themselves, e.g. length 3 and position 4 give title 1.
		return PhoneCallActivity.tabTitles[position % PhoneCallActivity.tabTitles.length];
	}

}
