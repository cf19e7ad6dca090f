/*
 * Pull-to-refresh callbacks for the nearby list. a restarts from page 1 and sets the refreshing
 * flag, so the fetch also restarts location. b fetches the page after the current pageIndex.
 */
package com.solmetro.taste;

import com.lee.pullrefresh.ui.j;
import com.lee.pullrefresh.ui.r;

class PullRefreshListener6 implements r {
  final MyNearlyBBSListActivity activity;

  PullRefreshListener6(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void a(j view) {
    this.activity.pageIndex = 0;
    this.activity.refreshing = true;
    new Thread(new FetchNearbyPostsRunnable(this.activity, this.activity.userId)).start();
  }

  public void b(j view) {
    new Thread(new FetchNearbyPostsRunnable(this.activity, this.activity.userId)).start();
  }
}
