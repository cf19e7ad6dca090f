/*
 * Click handler for MyInvitedPleaseFoodSureActivity that closes the activity when the clicked view
 * is its back control; clicks from any other view id are ignored.
 */
package com.solmetro.taste;

import android.view.View;

class BackClickListener5 implements View.OnClickListener {
  final MyInvitedPleaseFoodSureActivity activity;

  BackClickListener5(MyInvitedPleaseFoodSureActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_myinvitedsure_back:
        activity.finish();
        return;
      default:
        return;
    }
  }
}
