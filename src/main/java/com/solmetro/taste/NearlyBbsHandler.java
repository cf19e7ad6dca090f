/*
 * UI-thread handler that drives MyNearlyBBSListActivity's nearby list. It starts page fetches,
 * refreshes the adapter and turns FetchNearbyPostsRunnable's result codes into list states. Codes
 * 11 and 13 show the new page, then start ProcessPostsRunnable on that page, which sends code 2 as
 * replies arrive so the adapter redraws again.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class NearlyBbsHandler extends Handler {
  final MyNearlyBBSListActivity activity;

  NearlyBbsHandler(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 1:
        // Code 1 restarts paging; the runnable's pre-increment turns 0 into page 1.
        this.activity.pageIndex = 0;
        new Thread(new FetchNearbyPostsRunnable(this.activity, this.activity.userId)).start();
        return;
      case 2:
        this.activity.adapter.notifyDataSetChanged();
        return;
      case 10:
        this.activity.refreshList.d();
        this.activity.refreshList.e();
        // Code 10 means no page came back, so loading more is switched off.
        this.activity.refreshList.setHasMoreData(false);
        ChatUtil.showSlowNetworkToast(this.activity);
        return;
      case 11:
        List data = (List) msg.obj;
        this.activity.refreshList.d();
        this.activity.refreshList.e();
        this.activity.refreshList.setHasMoreData(true);
        this.activity.adapter.notifyDataSetChanged();
        if (data != null) {
          new Thread(new ProcessPostsRunnable(this.activity, data)).start();
          return;
        }
        return;
      case 12:
        this.activity.refreshList.d();
        this.activity.refreshList.e();
        this.activity.refreshList.setHasMoreData(true);
        Toast.makeText(this.activity, "定位不成功,加载上一次定位结果", Toast.LENGTH_SHORT).show();
        return;
      // Code 13 differs from 11 only in switching loading more off, because the last page has
      // arrived.
      case 13:
        List jsonArray = (List) msg.obj;
        this.activity.refreshList.d();
        this.activity.refreshList.e();
        this.activity.refreshList.setHasMoreData(false);
        this.activity.adapter.notifyDataSetChanged();
        if (jsonArray != null) {
          new Thread(new ProcessPostsRunnable(this.activity, jsonArray)).start();
          return;
        }
        return;
      default:
        return;
    }
  }
}
