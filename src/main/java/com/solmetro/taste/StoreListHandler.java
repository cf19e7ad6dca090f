/*
 * Updates the store list header from posted messages. A what of 1 shows the slow-network toast and
 * a not-found header, 2 shows the loading text, and any other value is ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class StoreListHandler extends Handler
{
  final StoresListActivity activity;

  StoreListHandler(StoresListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 1){
    	ChatUtil.showSlowNetworkToast(this.activity);
    	this.activity.headerText.setText("抱歉，没找到结果");
    }else if (msg.what == 2){

      this.activity.headerText.setText("加载中");
    }
  }
}
