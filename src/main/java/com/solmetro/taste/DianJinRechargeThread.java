/*
 * Posts the paid amount to the server off the main thread and reports the outcome to the
 * activity's handler: message 2 on success, 3 on failure. The constructor shows a non-cancellable
 * spinner, so the thread must be built on the main thread, and the handler later closes that
 * dialog.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FriendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

class DianJinRechargeThread extends Thread
{
  final DianJinCard_NewActivity activity;

  DianJinRechargeThread(DianJinCard_NewActivity cardActivity){
      activity=cardActivity;
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setMessage("请稍等");
      activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      activity.progressDialog.setCancelable(false);
      activity.progressDialog.show();
  }

  @Override
  public void run()
  {
    FriendInfo friendInfo = new FriendInfo();
    friendInfo.setFriendName("支付宝");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // The record's fields are reused: the image URL slot holds today's date and the custom id
    // holds the current time.
    friendInfo.setImgUrl(dateFormat.format(new Date()));
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    friendInfo.setCustomId(timeFormat.format(new Date()));
    friendInfo.setType(activity.app.getUserId());
    friendInfo.setGroupId(1);
    friendInfo.setUserId(activity.app.getUserId());
    friendInfo.setUserId(0);
    // Only the integer part of the amount is sent
    if(activity.statusText.indexOf(".")>0){
    	// For example "25.50" sends "25" and "30" sends "30". An amount starting with a dot is
    	// sent whole, because its index is 0.
    	friendInfo.setTel(activity.statusText.substring(0,activity.statusText.indexOf(".")));
    }else{
    	friendInfo.setTel(activity.statusText);
    }
    
    if (new ApiClient().postAddMoney(friendInfo))
    {
      activity.handler.sendEmptyMessage(2);
    }else{
       activity.handler.sendEmptyMessage(3);
     }
  }
}
