/*
 * Background pass over a page of posts. For each post it fetches the replies, sorted with the
 * activity's comparator, and checks whether the user liked or reported it. The results are stored
 * on the Product, and code 2 is posted so the handler redraws the list. A null list falls back to
 * the activity's full items list.
 */
package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.Product;

import java.util.Collections;
import java.util.List;

class ProcessPostsRunnable implements Runnable {
  final MyNearlyBBSListActivity activity;
  private List posts;

  ProcessPostsRunnable(MyNearlyBBSListActivity activity2, List data) {
    this.activity = activity2;
    this.posts = null;
    if (data == null) {
      this.posts = activity2.items;
    } else {
      this.posts = data;
    }
  }

  public void run() {
    for (int i = 0; i < this.posts.size(); i++) {
      Message msg = this.activity.handler.obtainMessage();
      msg.what = 2;
      Product product = (Product) this.posts.get(i);
      ServiceClient client = new ServiceClient();
      List replies = client.getNearlyReplayBBsById(product.getTitle(), this.activity.application.getLatitude() + "",
          this.activity.application.getLongitude() + "");
      if (replies != null) {
        Collections.sort(replies, this.activity.comparator);
        // The i != last test means the same Message is never sent twice in the final iteration;
        // the last post's message is sent below whether or not it has replies.
        if (replies.size() > 0 && i != this.posts.size() - 1) {
          this.activity.handler.sendMessage(msg);
        }
      }
      product.setReviews(replies);
      if (client.getIsBbsZan(product.getTitle(), this.activity.application.getUserId() + "")) {
        // Width and height serve as flags here: 1 marks liked and reported; this code never sets
        // them back to 0.
        product.setWidth(1);
      }
      if (client.isReported(product.getTitle(), this.activity.application.getUserId() + "")) {
        product.setHeight(1);
      }
      if (i == this.posts.size() - 1) {
        this.activity.handler.sendMessage(msg);
      }
    }
  }
}
