// Stand-in for the pull-to-refresh library's obfuscated base view (PullToRefreshBase).
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A vertical layout of a header, the refreshable view and a footer. It tells its r listener of a
 * pull-down refresh (a) and of a load of more data (b), and shows a progress bar until the
 * matching complete call.
 */
public abstract class j extends LinearLayout {

	private r listener;
	private final View header;
	private final View footer;
	private View refreshableView;
	private boolean pullLoadEnabled = false;
	private boolean scrollLoadEnabled = false;
	private boolean pullRefreshing = false;
	private boolean pullLoading = false;
	private final int touchSlop;
	/** How far, in pixels, the view must be pulled for a refresh or load. */
	private final int pullThreshold;
	private float downY;
	/** 1 while pulling down, -1 while pulling up. */
	private int pullDirection;
	private float pullOffset;

	public j(Context context) {
		this(context, null);
	}

	public j(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new ProgressBar(context);
		header.setVisibility(GONE);
		addView(header, progressParams());
		footer = new ProgressBar(context);
		footer.setVisibility(GONE);
		addView(footer, progressParams());
	}

	private static LayoutParams progressParams() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		return params;
	}

	/**
	 * Places the view between the header and the footer, filling the space left.
	 */
	protected void addRefreshableView(View view) {
		refreshableView = view;
		addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** True when the content is scrolled to its top. */
	protected abstract boolean isReadyForPullDown();

	/** True when the content is scrolled to its end and there is more data to load. */
	protected abstract boolean isReadyForPullUp();

	public void setOnRefreshListener(r listener) {
		this.listener = listener;
	}

	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		this.pullLoadEnabled = pullLoadEnabled;
	}

	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		this.scrollLoadEnabled = scrollLoadEnabled;
	}

	public boolean isScrollLoadEnabled() {
		return scrollLoadEnabled;
	}

	/**
	 * Starts a pull-down refresh after delayMillis, as if the user had pulled.
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefreshing();
			}
		}, delayMillis);
	}

	public void a(boolean smoothScroll, long delayMillis) {
		doPullRefreshing(smoothScroll, delayMillis);
	}

	public void setRefreshing(boolean smoothScroll, long delayMillis) {
		doPullRefreshing(smoothScroll, delayMillis);
	}

	public void onPullDownRefreshComplete() {
		pullRefreshing = false;
		header.setVisibility(GONE);
	}

	public void d() {
		onPullDownRefreshComplete();
	}

	public void onPullUpRefreshComplete() {
		pullLoading = false;
		footer.setVisibility(GONE);
	}

	public void e() {
		onPullUpRefreshComplete();
	}

	public void onRefreshComplete() {
		onPullDownRefreshComplete();
		onPullUpRefreshComplete();
	}

	public void refreshComplete() {
		onRefreshComplete();
	}

	/**
	 * A refresh already running is not started again.
	 */
	protected void startRefreshing() {
		if (pullRefreshing) {
			return;
		}
		pullRefreshing = true;
		header.setVisibility(VISIBLE);
		if (listener != null) {
			listener.a(this);
		}
	}

	/**
	 * A load already running is not started again.
	 */
	protected void startLoading() {
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footer.setVisibility(VISIBLE);
		if (listener != null) {
			listener.b(this);
		}
	}

	/**
	 * Picks the pull direction for a drag of dy pixels, or none (false).
	 */
	private boolean startPull(float dy) {
		if (pullRefreshing || pullLoading || Math.abs(dy) < touchSlop) {
			return false;
		}
		if (dy > 0 && isReadyForPullDown()) {
			pullDirection = 1;
		} else if (dy < 0 && pullLoadEnabled && isReadyForPullUp()) {
			pullDirection = -1;
		}
		return pullDirection != 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			return startPull(event.getY() - downY);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pullDirection = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pullDirection == 0 && !startPull(event.getY() - downY)) {
				return true;
			}
			// The content follows the finger at half its speed, in the pull direction only.
			pullOffset = pullDirection * Math.max(0, pullDirection * (event.getY() - downY) / 2);
			refreshableView.setTranslationY(pullOffset);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			refreshableView.setTranslationY(0);
			if (pullDirection == 1 && pullOffset > pullThreshold) {
				startRefreshing();
			} else if (pullDirection == -1 && -pullOffset > pullThreshold) {
				startLoading();
			}
			pullDirection = 0;
			pullOffset = 0;
			return true;
		}
		return false;
	}
}
