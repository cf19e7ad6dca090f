package com.solmetro.taste;

import android.support.v4.view.ViewPager;

/**
 * Keeps pageIndex on the photo shown, so delete removes that photo.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener
{
  final PhotoActivity activity;

  PhotoPageChangeListener(PhotoActivity activity)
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
    this.activity.pageIndex = position;
  }
}
