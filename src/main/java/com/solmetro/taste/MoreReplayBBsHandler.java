/*
 * Turns worker messages into UI updates on MoreReplayBBsActivity. Code 0 shows a failure toast and
 * code 1 binds data; both then hide the loading bar and reset the title. Code 2 only rebinds, and
 * any other code is ignored.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import android.view.View;
import com.solmetro.classes.ToastUtil;

class MoreReplayBBsHandler extends Handler
{

  MoreReplayBBsHandler(MoreReplayBBsActivity activity2)
  {
    this.activity = activity2;
  }

  public void handleMessage(Message message)
  {
    switch(message.what)
    {
    case 0:
      ToastUtil.showToast(this.activity, "\u52A0\u8F7D\u5931\u8D25");
      this.activity.loadingBar.setVisibility(View.GONE);
      this.activity.titleText.setText("\u8BC4\u8BBA");
      return;

    case 1:
      this.activity.bindData();
      this.activity.loadingBar.setVisibility(View.GONE);
      this.activity.titleText.setText("\u8BC4\u8BBA");
      return;

    case 2:
      this.activity.bindData();
      return;

    default:
      return;
    }
  }

  final MoreReplayBBsActivity activity;
}
