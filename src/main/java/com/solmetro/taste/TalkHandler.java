/*
 * Handles results posted to the talk screen on the UI thread. Any open progress dialog is
 * dismissed and cleared first. Code 0 marks the stored message, found by its timestamp, with state
 * 3 and shows a failure toast. 100 asks the user to log in, and 101 loads more messages and
 * removes the loading header. Any other code marks the message with 0, saves the recent contact
 * and reloads through onResume.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.ListItem;
import com.solmetro.classes.ToastUtil;

class TalkHandler
  extends Handler
{
  final FriendTalkActivity activity;
  
  TalkHandler(FriendTalkActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    int i = msg.what;
    // msg.obj must be a ListItem or null; cases 100 and 101 never read it.
    ListItem item = (ListItem)msg.obj;
    if (activity.progressDialog != null)
    {
      activity.progressDialog.dismiss();
      activity.progressDialog = null;
    }
    if (i == 0)
    {
      activity.dbHelper.setCommsgByDate(activity.currentFriendId, 3, item.getRemark());
      item.setStatus(FriendChatDb.getCommType());
      activity.chatAdapter.notifyDataSetChanged();
      Toast.makeText(activity, "操作不成功", 500).show();
      return;
    }
    if (i == 100)
    {
      ToastUtil.showToast(activity, "请登录");
      return;
    }
    if (i == 101)
    {
      activity.loadMoreMessages();
      activity.removeListHeader(activity.loadingHeader);
      return;
    }
    activity.dbHelper.setCommsgByDate(activity.currentFriendId, 0, item.getRemark());
    activity.saveRecentContact(item);
    activity.onResume();
  }
}
