/*
 * Shows photos full-screen in a swipeable pager with exit, delete and share buttons. onCreate
 * copies the bitmaps, paths and start index out of the static PhotoCache into this activity's own
 * lists. It then builds one black-backed ImageView per bitmap and opens at the page given by the
 * intent's "ID" extra. The button and page-change listeners are separate classes given this
 * activity, so they work on these lists.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmetro.util.PhotoCache;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

	RelativeLayout rootLayout;
	public int startIndex;
	PhotoPagerAdapter pagerAdapter;
	ViewPager viewPager;
	int pageIndex;
	ArrayList pageViews = null;// 存放动态加载的视图
	public List bitmaps = new ArrayList();// 放图片数据
	public List paths = new ArrayList();
	public List pendingList = new ArrayList();

	// 切换监听器
	private ViewPager.OnPageChangeListener pageListener = new PhotoPageChangeListener(this);

	// 为图片创建全屏的页面视图
	private void addPageView(Bitmap resId) {
		// The list is created on first use, so pageViews stays null when there are no bitmaps.
		if (pageViews == null) {
			pageViews = new ArrayList();
		}
		ImageView image = new ImageView(this);
		image.setBackgroundColor(Color.BLACK);
		image.setImageBitmap(resId);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(image);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		// Alpha 0x70 is 112 of 255, about 44 percent opaque black.
		rootLayout.setBackgroundColor(0x70000000);
		// Copying keeps later changes to this activity's lists from changing the cached lists
		// themselves.
		for (int i = 0; i < PhotoCache.bitmaps.size(); i++) {
			bitmaps.add(PhotoCache.bitmaps.get(i));
		}
		for (int i = 0; i < PhotoCache.paths.size(); i++) {
			paths.add(PhotoCache.paths.get(i));
		}
		startIndex = PhotoCache.startIndex;

		Button bt_exit = (Button) findViewById(R.id.photo_bt_exit);
		bt_exit.setOnClickListener(new FinishClickListener(this));
		Button bt_del = (Button) findViewById(R.id.photo_bt_del);
		bt_del.setOnClickListener(new DeleteClickListener2(this));
		Button bt_share = (Button) findViewById(R.id.photo_bt_enter);
		bt_share.setOnClickListener(new PhotoShareListener(this));
		// 初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// 绑定切换监听器
		viewPager.setOnPageChangeListener(pageListener);
		// Pages follow bitmap order, so page i shows bitmaps.get(i).
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView((Bitmap) bitmaps.get(i));
		}
		pagerAdapter = new PhotoPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		// 初始化第一页位置
		int index = getIntent().getIntExtra("ID", 0);
		// The first page comes from the intent's "ID" extra, default 0, not from startIndex.
		viewPager.setCurrentItem(index);
	}
}
