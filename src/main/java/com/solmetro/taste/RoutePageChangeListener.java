package com.solmetro.taste;

import android.support.v4.view.ViewPager;

/**
 * Keeps tabIndex on the shown route page (0 transit, 1 driving, 2 walking) and highlights its tab.
 */
class RoutePageChangeListener implements ViewPager.OnPageChangeListener
{
  final StoreLuxianActivity activity;

  RoutePageChangeListener(StoreLuxianActivity paramStoreLuxianActivity)
  {
    this.activity = paramStoreLuxianActivity;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    this.activity.tabIndex = paramInt;
    this.activity.updateTabColors();
  }
}
