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
  
  VerifyThread(RemarkDialogOkListener paramRemarkDialogOkListener, EditText paramEditText, Contact paramContact)
  {
    this.owner = paramRemarkDialogOkListener;
    this.input = paramEditText;
    this.friend = paramContact;
  }
  
  /**
   * Runs off the UI thread and reports only through the activity handler: 101 carries the friend
   * id and new remark on success, and 102 signals failure.
   */
  public void run()
  {
    ServiceClient localServiceClient = new ServiceClient();
    String str = input.getText().toString();
    if (localServiceClient.updateRelationRemark(owner.activity.activity.app.getUserId(), friend.getUserId(), str))
    {
      Message localMessage = owner.activity.activity.handler.obtainMessage();
      localMessage.what = 101;
      localMessage.arg1 = friend.getUserId();
      localMessage.obj = str;
      localMessage.sendToTarget();
      return;
    }
    owner.activity.activity.handler.sendEmptyMessage(102);
  }
}
