/*
 * Row click handler for MyNearlyBBSListActivity's list. Its only effect is hiding the reply layout
 * when it is showing; tapping a row opens nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
  final MyNearlyBBSListActivity activity;

  ListItemClickListener(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Any row tap hides the reply layout.
    if (this.activity.replyLayout.getVisibility() == View.VISIBLE) {
      this.activity.replyLayout.setVisibility(View.GONE);
    }
  }
}
