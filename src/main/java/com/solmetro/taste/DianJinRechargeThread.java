package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FriendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

class DianJinRechargeThread extends Thread
{
  final DianJinCard_NewActivity activity;

  DianJinRechargeThread(DianJinCard_NewActivity paramDianJinCard_NewActivity){
      activity=paramDianJinCard_NewActivity;
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setMessage("请稍等");
      activity.progressDialog.setProgressStyle(0);
      activity.progressDialog.setCancelable(false);
      activity.progressDialog.show();
  }

  @Override
  public void run()
  {
    FriendInfo localFriendInfo = new FriendInfo();
    localFriendInfo.setFriendName("支付宝");
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    localFriendInfo.setImgUrl(localSimpleDateFormat.format(new Date()));
    SimpleDateFormat localSimpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
    localFriendInfo.setCustomId(localSimpleDateFormat1.format(new Date()));
    localFriendInfo.setType(activity.app.getUserId());
    localFriendInfo.setGroupId(1);
    localFriendInfo.setUserId(activity.app.getUserId());
    localFriendInfo.setUserId(0);
    // Only the integer part of the amount is sent
    if(activity.statusText.indexOf(".")>0){
    	localFriendInfo.setTel(activity.statusText.substring(0,activity.statusText.indexOf(".")));
    }else{
    	localFriendInfo.setTel(activity.statusText);
    }
    
    if (new ApiClient().postAddMoney(localFriendInfo))
    {
      activity.handler.sendEmptyMessage(2);
    }else{
       activity.handler.sendEmptyMessage(3);
     }
  }
}
