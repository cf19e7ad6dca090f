/*
 * Row click handler for MyInvitedPleaseFoodSureActivity's list; onItemClick has an empty body, so
 * tapping a row does nothing.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class InvitedItemClickListener implements AdapterView.OnItemClickListener {
  final MyInvitedPleaseFoodSureActivity activity;

  InvitedItemClickListener(MyInvitedPleaseFoodSureActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long rowid) {
  }
}
