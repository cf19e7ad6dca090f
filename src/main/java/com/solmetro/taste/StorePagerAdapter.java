/*
 * Pager adapter over a fixed list of pre-built Views. instantiateItem adds the page at index i to
 * the ViewPager and returns that View as the page key, and destroyItem removes it again. Because
 * the key is the view itself, isViewFromObject matches by identity.
 */
package com.solmetro.taste;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class StorePagerAdapter extends PagerAdapter
{

    List pages;
    final MutiSelectStoreActivity storeActivity;

    StorePagerAdapter(MutiSelectStoreActivity activity, List list)
    {
        storeActivity = activity;
        pages = list;
    }

    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)pages.get(i));
    }

    public int getCount()
    {
        return pages.size();
    }

    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView((View)pages.get(i), 0);
        return pages.get(i);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
