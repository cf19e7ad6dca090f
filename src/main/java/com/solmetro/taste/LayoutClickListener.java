/*
 * Click handler tied to one LinearLayout; each click asks MoreReplayBBsActivity to show its delete
 * popup for that layout.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.LinearLayout;

class LayoutClickListener
  implements android.view.View.OnClickListener
{

  LayoutClickListener(MoreReplayBBsActivity moreReplayBBsActivity, LinearLayout linearlayout)
  {
    this.activity = moreReplayBBsActivity;
    this.layout = linearlayout;
  }

  public void onClick(View view)
  {
    this.activity.showDeletePopup(this.layout);
  }

  final MoreReplayBBsActivity activity;
  private final LinearLayout layout;
}
