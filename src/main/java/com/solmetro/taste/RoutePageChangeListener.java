package com.solmetro.taste;

import android.support.v4.view.ViewPager;

/**
 * Keeps tabIndex on the shown route page (0 transit, 1 driving, 2 walking) and highlights its tab.
 */
class RoutePageChangeListener implements ViewPager.OnPageChangeListener
{
  final StoreLuxianActivity activity;

  RoutePageChangeListener(StoreLuxianActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    this.activity.tabIndex = position;
    this.activity.updateTabColors();
  }
}
