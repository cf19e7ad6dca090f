/*
 * Polls the recording state on a worker thread while FriendTalkActivity.typeNone equals typeImage,
 * ticking every 200 ms. UI work goes to a TimerHandler bound to the constructing thread's Looper,
 * so the timer must be created on a thread that has one.
 */
package com.solmetro.taste;

import android.os.Handler;

class ProgressTimer
  implements Runnable
{
  final FriendTalkActivity activity;
  Handler handler;
  
  ProgressTimer(FriendTalkActivity activity)
  {
    this.activity = activity;
    this.handler = new TimerHandler(this);
  }
  
  public void run()
  {
    FriendTalkActivity.level = 0.0F;
    while (FriendTalkActivity.typeNone == FriendTalkActivity.typeImage) {
      if ((FriendTalkActivity.level >= FriendTalkActivity.pageSize) && (FriendTalkActivity.pageSize != 0))
      {
        // Once level reaches a nonzero pageSize, message 0 is sent on every pass without sleeping,
        // until the handler changes typeNone and the loop ends.
        this.handler.sendEmptyMessage(0);
      }
      else
      {
        try
        {
          Thread.sleep(200L);
          // Each tick adds 0.2, so level tracks seconds: 5 ticks give about 1.0, and a pageSize of
          // 60 is reached after about 300 ticks.
          FriendTalkActivity.level = (float)(FriendTalkActivity.level + 0.2D);
          if (FriendTalkActivity.typeNone == FriendTalkActivity.typeImage)
          {
            FriendTalkActivity.amplitude = activity.settings.getAmplitude();
            this.handler.sendEmptyMessage(1);
          }
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
