/*
 * Full-screen photo pager. The intent supplies the start index and lists of image names and
 * captions, and one PhotoViewFragment is built per image. Only the fragment at the start index
 * renders at once; the others load their photo when their page is selected. onPageSelected also
 * moves the highlight image between the indicator views.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmetro.fragment.PhotoViewFragment;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoActivity extends FragmentActivity implements OnPageChangeListener {

	private ViewPager viewPager;
	private CardPagerAdapter pagerAdapter;
	private ArrayList fragments;
	private int currentIndex;
	private List imageNames;
	private List picNames;
	private LinearLayout indicatorLayout;
	private int selectedPosition;
	/**
	 * While false, the next onPageSelected is treated as the start page already rendered by its
	 * fragment, so it is not loaded a second time.
	 */
	private boolean firstSelect = false;

	private void setupPager() {
		// Example: with currentIndex 2, setCurrentItem(2) fires onPageSelected(2), which only sets
		// this flag to true. With 0, the pager is already at page 0 and fires no selection, so the
		// flag must start true.
		firstSelect = currentIndex == 0;
		fragments = new ArrayList();
		for (int i = 0; i < imageNames.size(); i++) {
			boolean render = currentIndex == i;
			PhotoViewFragment fragment = new PhotoViewFragment((String) imageNames.get(i),
					(String) picNames.get(i), render);
			fragments.add(fragment);
		}
		setPagerAdapter(new CardPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setAdapter(getPagerAdapter());
		// A limit equal to the page count keeps every page attached instead of releasing pages far
		// from the current one.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setOnPageChangeListener(this);
		getPagerAdapter().notifyDataSetChanged();
	}

	public CardPagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}

	public void setPagerAdapter(CardPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are built again below, so the old page fragments are not restored: they take
		// their photo only through their constructor.
		super.onCreate(null);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_showphoto);
		currentIndex = getIntent().getIntExtra("currentIndex", 0);
		imageNames = getIntent().getStringArrayListExtra("as_img_name");
		picNames = getIntent().getStringArrayListExtra("as_pic_name");
		// Without captions, the image names serve as captions, so the padding below adds nothing.
		if (picNames == null) {
			picNames = imageNames;
		}
		// 图片说明不足时用 null 补齐
		int sz = imageNames.size() - picNames.size();
		// Example: 5 images and 3 captions add 2 nulls; if there are more captions than images, sz
		// is negative and nothing is added.
		for (int i = 0; i < sz; i++) {
			picNames.add(null);
		}
		indicatorLayout = (LinearLayout)findViewById(R.id.ll_showPhoto_xyd);
		viewPager = (ViewPager) this.findViewById(R.id.vp_showPhoto);
		if ((imageNames != null) && (imageNames.size() > 0)) {
			setupPager();
			viewPager.setCurrentItem(currentIndex);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (firstSelect) {
			((PhotoViewFragment) fragments.get(position)).loadPhoto();
		} else {
			firstSelect = true;
		}
		((ImageView)indicatorLayout.getChildAt(selectedPosition)).setImageDrawable(getResources().getDrawable(R.drawable.share_23));
		((ImageView)indicatorLayout.getChildAt(position)).setImageDrawable(getResources().getDrawable(R.drawable.share_22));
		// Remembered so the next selection can switch this indicator back to the unselected image.
		selectedPosition = position;
	}
}
