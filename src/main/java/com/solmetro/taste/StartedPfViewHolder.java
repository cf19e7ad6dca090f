/*
 * Caches the views of one started-list row. StartedPfAdapter fills it when the row is inflated and
 * reads it back from the row's tag when the row is reused.
 */
package com.solmetro.taste;

import android.widget.LinearLayout;
import android.widget.TextView;

class StartedPfViewHolder {
  public TextView actionDate;
  public LinearLayout timeLayout;
  public TextView dateText,friendTag;
public TextView storeAddress;
  public TextView storeName;
  final MyInvitedPleaseFoodSureActivity activity;

  StartedPfViewHolder(MyInvitedPleaseFoodSureActivity activity2) {
    activity = activity2;
  }
}
