package com.solmetro.taste;

import android.support.v4.view.ViewPager;

/**
 * Keeps pageIndex on the photo shown, so delete removes that photo.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener
{
  final PhotoActivity activity;

  PhotoPageChangeListener(PhotoActivity paramPhotoActivity)
  {
    this.activity = paramPhotoActivity;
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
    this.activity.pageIndex = paramInt;
  }
}
