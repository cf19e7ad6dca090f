/*
 * Runs on the thread that created its ProgressTimer and acts on two codes: 0 ends a recording that
 * has reached its limit, and 1 refreshes the volume icon.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class TimerHandler
  extends Handler
{
  final ProgressTimer owner;
  
  TimerHandler(ProgressTimer owner)
  {
    this.owner = owner;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 0:
      // Checking for typeImage first makes repeated 0 messages harmless once recording has
      // stopped. Changing typeNone also ends ProgressTimer's loop.
      if (FriendTalkActivity.typeNone == FriendTalkActivity.typeImage)
      {
        FriendTalkActivity.typeNone = FriendTalkActivity.typeVoiceMessage;
        if (owner.activity.dialog.isShowing()) {
          owner.activity.dialog.dismiss();
        }
        try
        {
          // keeps the IOException handler valid
          if (false) {
            throw (IOException) null;
          }
          owner.activity.settings.stopRecording();
          FriendTalkActivity.amplitude = 0.0D;
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
        // A recording with level under 1.0, about five timer ticks, shows the too-short toast and
        // sets typeText.
        if (FriendTalkActivity.level < 1.0F)
        {
          owner.activity.showShortVoiceToast();
          FriendTalkActivity.typeNone = FriendTalkActivity.typeText;
        }
      }
      break;
    case 1:
      owner.activity.updateVolumeIcon();
      break;
    default:
      break;
    }
  }
}
