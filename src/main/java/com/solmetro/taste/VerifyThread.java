/*
 * Worker thread that sends a friend's new remark text to the server. It reports through the
 * handler reached via owner.activity.activity: 101 on success and 102 on failure.
 */
package com.solmetro.taste;

import android.os.Message;
import android.widget.EditText;

import com.solmetro.classes.Contact;

class VerifyThread
  extends Thread
{
  final RemarkDialogOkListener owner;
  private final Contact friend;
  private final EditText input;
  
  VerifyThread(RemarkDialogOkListener owner, EditText input, Contact friend)
  {
    this.owner = owner;
    this.input = input;
    this.friend = friend;
  }
  
  public void run()
  {
    ServiceClient serviceClient = new ServiceClient();
    String str = input.getText().toString();
    if (serviceClient.updateRelationRemark(owner.activity.activity.app.getUserId(), friend.getUserId(), str))
    {
      Message message = owner.activity.activity.handler.obtainMessage();
      // On success, arg1 carries the friend's user id and obj the saved remark text.
      message.what = 101;
      message.arg1 = friend.getUserId();
      message.obj = str;
      message.sendToTarget();
      return;
    }
    owner.activity.activity.handler.sendEmptyMessage(102);
  }
}
