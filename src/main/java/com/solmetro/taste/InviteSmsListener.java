/*
 * Positive-button handler of the invitation prompt. It texts the activity's current phone number
 * an invitation that names the user's own number, then closes the dialog.
 */
package com.solmetro.taste;

import android.content.DialogInterface;
import android.telephony.gsm.SmsManager;

import java.util.List;

class InviteSmsListener implements DialogInterface.OnClickListener {
  final FriendCheckTask task;

  InviteSmsListener(FriendCheckTask task) {
    this.task = task;
  }

  public void onClick(DialogInterface dialog, int which) {
    String msg = "我是你的朋友" + task.activity.application.getUserTel() + ",推荐你使用有友,里面很多美食哟~";
    String number = task.activity.phoneNumber;
    SmsManager smsManager = SmsManager.getDefault();
    // divideMessage splits text longer than one SMS into parts; each part is sent as its own
    // message, with no sent or delivery callbacks.
    List divideContents = smsManager.divideMessage(msg);
    for (int i = 0; i < divideContents.size(); i++) {
      String sms = (String) divideContents.get(i);
      smsManager.sendTextMessage(number, null, sms, null, null);
    }
    dialog.dismiss();
  }
}
