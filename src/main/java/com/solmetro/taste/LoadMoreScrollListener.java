/*
 * Watches the list for its last row coming into view. loadingMore latches when the bottom is
 * reached and clears once the last row scrolls out, so the bottom branch runs once per arrival.
 */
package com.solmetro.taste;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	int lastTotal;
	boolean loadingMore;
	final LoadMenuTask task;
	
	LoadMoreScrollListener(LoadMenuTask taskValue) {
		lastTotal = 0;
		loadingMore = false;
		task = taskValue;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The bottom is reached when the first visible index plus the visible count equals the
		// total; for example, rows 15 to 19 of 20 give 15 + 5 = 20.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			if (loadingMore == false) {
				loadingMore = true;
				if (task.activity.page == 0) {
					if (task.activity.app.getCurrentCity().getLevel() == task.activity.app
							.getCurrentCity().getLevel()) {
						// 滚动到底部时暂不加载更多
					}
				}
			}
		} else {
			loadingMore = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
