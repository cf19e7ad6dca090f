/*
 * Runs on a background thread and fetches one page of nearby posts for the stored location. It
 * computes each post's distance from the user, merges the page into the activity's items list and
 * reports the outcome to the activity's handler. The page counter lives on the activity and is
 * advanced here before each request, so callers reset pageIndex to 0 to get a fresh first page.
 */
package com.solmetro.taste;

import android.os.Message;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.Product;

import java.util.Iterator;
import java.util.List;

class FetchNearbyPostsRunnable implements Runnable {
  final MyNearlyBBSListActivity activity;
  private int category;
  private List results = null;

  public FetchNearbyPostsRunnable(MyNearlyBBSListActivity activity2, int category2) {
    this.activity = activity2;
    this.category = category2;
  }

  // what: 10 no data, 11 more pages, 12 no location fix, 13 last page
  public void run() {
    int messageWhat = 10;
    Message msg = this.activity.handler.obtainMessage();
    ApiClient client = new ApiClient();
    int[] hasMore = new int[1];
    double latitude = this.activity.application.getLatitude();
    double longitude = this.activity.application.getLongitude();
    // Because of the pre-increment, a pageIndex reset to 0 requests page 1. hasMore[0] is read
    // afterwards as the more-pages flag.
    this.results = client.getNearlyBbsListByUserId(latitude + "", longitude + "", ++this.activity.pageIndex, this.category, hasMore);
    // The refreshing flag is consumed here, so the location client is restarted once per
    // pull-to-refresh.
    if (this.activity.refreshing) {
      this.activity.refreshing = false;
      this.activity.locationClient.start();
    }
    // 0,0 counts as no location fix. Code 12 is only sent when results is null, since a non-null
    // page overwrites it with 11 or 13.
    if (latitude == 0.0d && longitude == 0.0d) {
      messageWhat = 12;
    }
    if (this.results != null) {
      Iterator it = this.results.iterator();
      while (it.hasNext()) {
        Product p = (Product) it.next();
        // GeoPoint takes microdegrees, e.g. 31.2304 becomes 31230400 after truncation. The post's
        // location array holds longitude at index 0 and latitude at index 1.
        GeoPoint pt1 = new GeoPoint((int) (this.activity.application.getLatitude() * 1000000.0d), (int) (this.activity.application.getLongitude() * 1000000.0d));
        GeoPoint pt2 = new GeoPoint((int) (p.getLocation()[1] * 1000000.0d), (int) (p.getLocation()[0] * 1000000.0d));
        // getDistance returns metres; dividing by 1000 gives the kilometre figure that is
        // formatted and stored through setSize for display.
        p.setSize(StoresListActivity.distanceFormat.format(DistanceUtil.getDistance(pt1, pt2) / 1000.0d) + "km");
      }
      messageWhat = 11;
      // Page 1 replaces the list; later pages append to it.
      if (this.activity.pageIndex == 1) {
        this.activity.items.clear();
      }
      this.activity.items.addAll(this.results);
      if (hasMore[0] == 0) {
        messageWhat = 13;
      }
    }
    msg.what = messageWhat;
    msg.obj = this.results;
    this.activity.handler.sendMessage(msg);
  }
}
