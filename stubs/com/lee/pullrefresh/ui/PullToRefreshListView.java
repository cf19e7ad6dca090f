// Stand-in for the pull-to-refresh library's PullToRefreshListView: a j holding a ListView.
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Besides the pull gestures of j, it loads more data when the list is scrolled to its end (scroll
 * load) while there is more.
 */
public class PullToRefreshListView extends j implements AbsListView.OnScrollListener {

	private final ListView listView;
	private boolean hasMoreData = true;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		addRefreshableView(listView);
	}

	public ListView getRefreshableView() {
		return listView;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	@Override
	protected boolean isReadyForPullDown() {
		if (listView.getCount() == 0) {
			return true;
		}
		View first = listView.getChildAt(0);
		return listView.getFirstVisiblePosition() == 0 && first != null
				&& first.getTop() >= listView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		int count = listView.getCount();
		if (!hasMoreData || count == 0) {
			return false;
		}
		View last = listView.getChildAt(listView.getChildCount() - 1);
		return listView.getLastVisiblePosition() == count - 1 && last != null
				&& last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (isScrollLoadEnabled() && hasMoreData && scrollState != SCROLL_STATE_TOUCH_SCROLL
				&& listView.getCount() > 0 && listView.getLastVisiblePosition() == listView.getCount() - 1) {
			startLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
