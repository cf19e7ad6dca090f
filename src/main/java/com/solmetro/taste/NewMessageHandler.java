/*
 * Refreshes BBSNewMessageActivity's list adapter when message 1 arrives; message 0 and any other
 * code do nothing.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

class NewMessageHandler extends Handler
{

  NewMessageHandler(BBSNewMessageActivity messageActivity)
  {
    activity = messageActivity;
  }

  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch(message.what)
    {
    case 0:
    default:
      return;

    case 1:
      break;
    }
    activity.adapter.notifyDataSetChanged();
  }

  final BBSNewMessageActivity activity;
}
