/*
 * Keeps the bottom tabs and title bar in step with the ViewPager. When a page is selected, it
 * records the index, checks the matching tab, calls that page fragment's onResume directly to
 * refresh it, and sets up the page's title.
 */
package com.solmetro.taste;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodTasteMainActivity activity;
    MainPageChangeListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onPageSelected(int i) {
        // The index is stored before the switch, so it is recorded even for values outside 0 to 3.
        activity.pendingRefresh = i;
        switch (i) {
            // Page 0 calls no fragment onResume; only its filter title is rebuilt.
            case 0:
                activity.resetTabButtons();
                activity.tabButton4.setChecked(true);
                activity.setupFilterTitle();
                break;
            case 1:
                activity.resetTabButtons();
                activity.tabButton2.setChecked(true);
                activity.myFragment.onResume();
                activity.setupDiscoverTitle();
                break;
            case 2:
                activity.resetTabButtons();
                activity.tabButton5.setChecked(true);
                activity.findFragment.onResume();
                activity.setupPhoneTitle();
                break;
            case 3:
                activity.resetTabButtons();
                activity.tabButton3.setChecked(true);
                activity.personCenterFragment.onResume();
                activity.setupPersonCenterTitle();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
