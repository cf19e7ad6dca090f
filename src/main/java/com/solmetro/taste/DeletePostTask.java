/*
 * Background task that asks the server to delete one nearby post, then on the UI thread drops the
 * matching item from MyNearlyBBSListActivity's list and refreshes its adapter. doInBackground and
 * onPostExecute forward to typed helpers, and the deleted id is carried between the two steps in a
 * field.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DeletePostTask extends AsyncTask {
  final MyNearlyBBSListActivity activity;
  private String deletedPostId;

  DeletePostTask(MyNearlyBBSListActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Only the first id is used. deletedPostId is set only on success, and onPostDeleted reads it
   * only on success, so it is always filled when read.
   */
  protected Boolean deletePost(String[] postIds) {
    ApiClient client = new ApiClient();
    if (!client.delNearlyBbs(postIds[0])) {
      return Boolean.valueOf(false);
    }
    deletedPostId = postIds[0];
    return Boolean.valueOf(true);
  }

  protected void onPostDeleted(Boolean success) {
    if (!success.booleanValue()) {
      ChatUtil.showNetworkErrorToast(activity);
    } else {
      List toBeRemoved = new ArrayList();
      Iterator it = activity.items.iterator();
      while (it.hasNext()) {
        Product p = (Product) it.next();
        // getTitle holds the post id for these items; the loop breaks at the first match, so at
        // most one item is removed.
        if (p.getTitle().equals(deletedPostId)) {
          toBeRemoved.add(p);
          break;
        }
      }
      // Removing after the loop avoids changing the list while it is being iterated.
      activity.items.removeAll(toBeRemoved);
      activity.adapter.notifyDataSetChanged();
    }
  }

  protected Object doInBackground(Object[] params) {
    return deletePost((String[]) params);
  }

  protected void onPostExecute(Object result) {
    onPostDeleted((Boolean) result);
  }
}
