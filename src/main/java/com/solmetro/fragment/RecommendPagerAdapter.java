/*
 * Pages through prebuilt recommendation views, one per store, with views and items read at the
 * same index. Each page that is shown gets its store name and a click listener that opens that
 * store's details. The page count follows views, so items needs at least as many entries.
 */
package com.solmetro.fragment;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;
import com.solmetro.taste.StoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐页面适配器
 */
public class RecommendPagerAdapter extends PagerAdapter {

	// 界面列表
	private ArrayList views;
	private StoreInfo currentItem;
	List items;
	// 上下文
	Activity activity;

	/**
	 * Shared by all instances and by RecommendClickListener; it is taken from the first activity
	 * passed in and kept after that.
	 */
	static GoodTasteApplication app;

	public RecommendPagerAdapter(ArrayList views, List items,
			Activity activity) {
		this.views = views;
		this.items = items;
		this.activity = activity;
		if (app == null)
			app = (GoodTasteApplication) this.activity.getApplication();

	}

	/**
	 * Removes the same prebuilt view that instantiateItem added, so the views are reused rather
	 * than rebuilt.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, final int position) {

		// Each page the pager builds overwrites currentItem, so it holds the last page built, not
		// the visible one.
		currentItem = (StoreInfo) items.get(position);

		View view = (View) views.get(position);
		ImageLoader loader = new ImageLoader(this.activity);
		loader.placeholderType = 1;

		TextView storeName = (TextView) view.findViewById(R.id.tv_RecommendName);
		ImageView storeImg = (ImageView) view.findViewById(R.id.iv_RecommendImg);
		storeName.setText(currentItem.getStoreName());
		// 跳转到详细信息里边去
		storeImg.setOnClickListener(new RecommendClickListener(this, position));

		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

}
