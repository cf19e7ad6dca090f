/*
 * Handles two header buttons of the store list. One finishes the activity. The other copies
 * allStores into the app cache and opens the Sousuo search screen.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class StoreListClickListener implements View.OnClickListener
{
  final StoresListActivity activity;

  StoreListClickListener(StoresListActivity activity)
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
    case R.id.ll_cantingliebiao_back:
      this.activity.finish();
      return;
    // This case has no body, so it leaves the switch and runs the search code below.
    case R.id.iv_cantingsousuo:
    }
    this.activity.app.setCacheList(this.activity.allStores);
    Intent intent = new Intent(this.activity, Sousuo.class);
    // For the same showType set that StoreItemClickListener2 uses, search starts for a result with
    // request code 101 and showType 1. Otherwise it starts with no result expected.
    if ((this.activity.showType == 1) || ((this.activity.showType == 2) || ((this.activity.showType == 4) || (this.activity.showType == 6))))
    {
      intent.putExtra("showType", 1);
      this.activity.startActivityForResult(intent, 101);
      return;
    }
    this.activity.startActivity(intent);
  }
}
