/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page object is the View itself,
 * so isViewFromObject is a plain identity check.
 */
package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class RoutePagerAdapter extends PagerAdapter
{
  final StoreLuxianActivity activity;
  List pages;

  RoutePagerAdapter(StoreLuxianActivity activity, List pages)
  {
    this.activity = activity;
    this.pages = pages;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // The view leaves the container but stays in pages, so instantiateItem can attach it again
    // later.
    container.removeView((View) this.pages.get(position));
  }

  @Override
  public int getCount()
  {
    return this.pages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    try
    {
      View view = (View)this.pages.get(position);
      // A view can have only one parent, so one still attached is not added again. Others are
      // inserted at index 0. A failure is only logged, and the page is returned either way.
      if (view.getParent() == null)
        ((ViewPager)container).addView((View)this.pages.get(position), 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.pages.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
