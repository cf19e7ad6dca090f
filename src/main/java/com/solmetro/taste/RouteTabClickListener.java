/*
 * Switches routePager to page 0, 1 or 2 depending on which of three tab views was clicked; any
 * other id does nothing.
 */
package com.solmetro.taste;

import android.view.View;

 class RouteTabClickListener implements View.OnClickListener
{
   final StoreLuxianActivity activity;

   RouteTabClickListener(StoreLuxianActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case R.id.tv_gongjiaoluxian:
      this.activity.routePager.setCurrentItem(0);
      return;
    case R.id.tv_zijialuxian:
      this.activity.routePager.setCurrentItem(1);
      return;
    // This case has no body, so it leaves the switch and reaches the setCurrentItem(2) call below.
    // The other cases return first.
    case R.id.tv_buxingluxian:
    }
    this.activity.routePager.setCurrentItem(2);
  }
}
