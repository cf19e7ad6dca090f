package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
  final MyNearlyBBSListActivity activity;

  ListItemClickListener(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Any row tap hides the reply layout; 0 is View.VISIBLE and 8 is View.GONE.
    if (this.activity.replyLayout.getVisibility() == 0) {
      this.activity.replyLayout.setVisibility(8);
    }
  }
}
