/*
 * Sends a text or image share to the activity's current friend. For a logged-in user, the
 * constructor runs on the UI thread: it shows a wait dialog when a share type is set, builds the
 * ListItem for the outgoing message with a time label, and inserts the message into the local
 * friendchat table before anything is sent. run, meant for a worker thread, pushes the message
 * through ApiClient. It then reports to the activity's handler with what 1 on success, 0 on
 * failure, or 100 when no user is logged in.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.Message;

import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.ListItem;

import java.text.SimpleDateFormat;
import java.util.Date;

class SendMessageTask2
  implements Runnable
{
  final FriendListActivity activity;
  private ListItem message;
  private String timeText;
  
  public SendMessageTask2(FriendListActivity activity)
  {
    this.activity = activity;
    if (activity.app.getUserId() != -1)
    {
      if ((activity.shareType != null) && (!"".equals(activity.shareType)))
      {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getResources().getString(R.string.waiting));
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
      }
      // The same timestamp goes into the item's remark and the row's dateandTime, so the two can
      // be matched later.
      this.timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
      this.message = new ListItem();
      if ((activity.shareType != null) && (!"".equals(activity.shareType))) {
        this.message.setAvatar(activity.shareType);
      }
      this.message.setTitle(activity.shareContent);
      this.message.setStatus(0);
      this.message.setRemark(this.timeText);
      this.message.setNickname("我");
      String dateLabel = "";
      Date sentDate = null;
      String[] sentDateParts;
      try
      {
        // Slashes become dashes before parsing with shortDateFormat. A parse failure is caught and
        // leaves the label empty.
        sentDate = activity.shortDateFormat.parse(this.message.getRemark().replace("/", "-"));
        sentDateParts = activity.shortDateFormat.format(sentDate).split(" ");
      }
      catch (Exception e)
      {
        e.printStackTrace();
        sentDateParts = null;
      }
      if ((sentDate != null) && (sentDateParts != null))
      {
        // The label depends on the days since sending: 0 gives the time part, 1 gives "昨天 " plus
        // the time, and anything else gives the date part minus its first three characters, plus
        // the time.
        int i = activity.app.daysBetween(sentDate, new Date());
        if (i == 0) {
          dateLabel = dateLabel + sentDateParts[1];
        } else if (i == 1) {
          dateLabel = dateLabel + "昨天 " + sentDateParts[1];
        } else {
          dateLabel = dateLabel + sentDateParts[0].substring(3) + " " + sentDateParts[1];
        }
      }
      this.message.setExtra(dateLabel);
      ContentValues values = new ContentValues();
      values.put("fromid", Integer.valueOf(activity.currentFriend.getUserId()));
      values.put("content", activity.shareContent);
      values.put("dateandTime", this.timeText);
      values.put("isCommsg", Integer.valueOf(0));
      // Content_Type is empty for plain text and holds the share type otherwise.
      values.put("Content_Type", (activity.shareType == null) || ("".equals(activity.shareType)) ? "" : activity.shareType);
      values.put("Friend_UserId", String.valueOf(activity.app.getUserId()));
      values.put("isFriend", "-1");
      values.put("UserId", Integer.valueOf(activity.app.getUserId()));
      activity.userManager.getWritableDatabase().insert("friendchat", null, values);
    }
  }
  
  public void run()
  {
    if (this.activity.app.getUserId() == -1)
    {
      // With no logged-in user, nothing is sent and no ListItem exists, because the constructor
      // skipped building one.
      this.activity.handler.sendEmptyMessage(100);
      return;
    }
    Message resultMessage = this.activity.handler.obtainMessage();
    resultMessage.what = 0;
    ApiClient apiClient = new ApiClient();
    // The outgoing message is kept in the activity's friendManager field, replacing any earlier
    // one. The date and time come from splitting the dateTimeFormat output on its space.
    this.activity.friendManager = new ChatMessage2();
    String[] dateTimeParts = this.activity.dateTimeFormat.format(new Date()).split(" ");
    this.activity.friendManager.date = dateTimeParts[0];
    this.activity.friendManager.time = dateTimeParts[1];
    this.activity.friendManager.tokenId = String.valueOf(this.activity.app.getUserId());
    this.activity.friendManager.type = "聊天2";
    this.activity.friendManager.tokenCustom = (this.activity.currentFriend.getUserId() + "");
    this.activity.friendManager.userId = (this.activity.app.getUserId() + "");
    if ("jpg".equals(this.activity.shareType))
    {
      this.activity.friendManager.content = "";
      this.activity.friendManager.contentType = this.activity.shareType;
      // For images, shareContent must hold two comma-separated parts: the first is an image path
      // that is encoded to Base64, and the second is passed along to pushMessageStream.
      String str = FriendTalkActivity.encodeImageBase64(this.activity.shareContent.split(",")[0], 100);
      if (apiClient.pushMessageStream(this.activity.friendManager, str, this.activity.shareContent.split(",")[1])) {
        resultMessage.what = 1;
      }
    }
    else
    {
      this.activity.friendManager.content = this.activity.shareContent;
      this.activity.friendManager.contentType = "text";
      // type is overwritten here, so text goes out as "聊天" and only images keep "聊天2".
      this.activity.friendManager.type = "聊天";
      if (apiClient.pushMessage(this.activity.friendManager)) {
        resultMessage.what = 1;
      }
    }
    // what stays 0 unless the push succeeded. The attached ListItem's remark matches the stored
    // row's dateandTime.
    resultMessage.obj = this.message;
    resultMessage.sendToTarget();
  }
}
