/*
 * Wraps a ViewPager, which must be its first child, and routes touches on the whole container to
 * it. Children are not clipped, and drawing uses a software layer. While a scroll is under way,
 * each scroll callback invalidates the container. Page selection is passed on to the optional
 * PageSelectListener.
 */
package com.solmetro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

	private ViewPager pager;
	private PageSelectListener listener;
	boolean scrolling = false;


	public PagerContainer(Context context) {
		super(context);
		initView();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {

		setClipChildren(false);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	
	public ViewPager getViewPager() {

		return pager;
	}

	@Override
	protected void onFinishInflate() {

		try {
			// The pager is found only here, after inflation. A missing first child, or one of
			// another type, is reported as an IllegalStateException, and until this runs pager is
			// null.
			pager = (ViewPager) this.getChildAt(0);
			pager.setOnPageChangeListener(this);
		} catch (Exception e) {
			throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

		// Any state other than 0, the idle state, counts as scrolling.
		scrolling = state != 0;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		if (scrolling)
			invalidate();
	}

	@Override
	public void onPageSelected(int pos) {
		if (listener != null) {

			listener.onPageChosen(pos);
		}
	}

	private Point center = new Point(),
			touchOrigin = new Point();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// center follows the container size and is used for the touch offset.
		center.x = w / 2;
		center.y = h / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchOrigin.x = (int) ev.getX();
				touchOrigin.y = (int) ev.getY();
				break;
		}

		// Every event is shifted by the gap between the container center and the touch-down point,
		// so the pager sees the gesture as if it began at the center: with center (200,100) and a
		// down at (50,100), the down arrives at (200,100) and a move to (80,100) arrives at
		// (230,100).
		ev.offsetLocation(center.x - touchOrigin.x, center.y - touchOrigin.y);

		return pager.dispatchTouchEvent(ev);
	}

	public void setonPageSelectedListener(PageSelectListener listener) {
		this.listener = listener;
	}
}
