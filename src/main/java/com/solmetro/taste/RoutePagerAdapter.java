package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of prebuilt views. Each page object is the view itself, so
 * isViewFromObject compares identity.
 */
class RoutePagerAdapter extends PagerAdapter
{
  final StoreLuxianActivity activity;
  List pages;

  RoutePagerAdapter(StoreLuxianActivity paramStoreLuxianActivity, List paramList)
  {
    this.activity = paramStoreLuxianActivity;
    this.pages = paramList;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // Removes the view by position from the list, not the passed object.
    container.removeView((View) this.pages.get(position));
  }

  @Override
  public int getCount()
  {
    return this.pages.size();
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // Any exception is printed, and the view is still returned.
    try
    {
      View localView = (View)this.pages.get(paramInt);
      // A view that already has a parent is not added again, since adding a view with a parent
      // throws.
      if (localView.getParent() == null)
        ((ViewPager)paramViewGroup).addView((View)this.pages.get(paramInt), 0);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.pages.get(paramInt);
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }
}
