/*
 * Sends a friend request on a background thread and reports the outcome as a centered toast. The
 * constructor shows a spinner and stores it in the activity's shared progressDialog field, so the
 * task must be created on the UI thread. showAddFriendResult later dismisses that same dialog.
 * addFriend looks up the phone number, stops early for existing friends, records the request with
 * the server and then pushes a chat notice. It encodes the outcome as an integer code that
 * showAddFriendResult turns into a message.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ImageMeta;

import java.util.Date;

class AddFriendTask
  extends AsyncTask
{
  final FriendListActivity activity;
  
  AddFriendTask(FriendListActivity activity)
  {
    this.activity = activity;
    activity.progressDialog = new ProgressDialog(activity);
    activity.progressDialog.setMessage("发送请求...");
    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    activity.progressDialog.setCanceledOnTouchOutside(false);
    activity.progressDialog.show();
  }
  
  protected Integer addFriend(String... phoneNumbers)
  {
    // Starts at 2 (sent). The branches below change it to 0 when the number has no account, 1 on
    // any failure, 3 when the server answers 0, and 4 when the server answers 2.
    int result = 2;
    ServiceClient serviceClient = new ServiceClient();
    if (serviceClient.isHavingUserByTel(phoneNumbers[0]))
    {
      int k = serviceClient.getUserInfoByTel(phoneNumbers[0]);
      // Returns 3 at once, before any request is recorded, when the local friend table already
      // pairs the current user with the target.
      if (new FriendDb(this.activity).hasFriend(k, this.activity.app.getUserId())) {
        return Integer.valueOf(3);
      }
      if (k != -1)
      {
        ApiClient apiClient = new ApiClient();
        ImageMeta imageMeta = new ImageMeta();
        imageMeta.setPath("添加好友请求");
        // The request record carries the sender's user id in width and the target's id in height,
        // with the request label as its path.
        imageMeta.setWidth(this.activity.app.getUserId());
        imageMeta.setHeight(k);
        int i = apiClient.addUnsureMessage(imageMeta);
        if (i == 1)
        {
          ChatMessage2 chatMessage = new ChatMessage2();
          // For nickname "nick" and user id 7 this builds "nick 请求添加你为好友.split.7.split.0", with
          // ".split." separating the text, the sender id and a trailing 0.
          chatMessage.content = (new StringBuilder(String.valueOf(this.activity.app.getNickname()))).append(" 请求添加你为好友").append(".split.").append(this.activity.app.getUserId()).append(".split.0").toString();
          // Relies on the activity's dateTimeFormat output having a space between its date and
          // time parts; without one, index 1 would throw.
          String[] dateTimeParts = this.activity.dateTimeFormat.format(new Date()).split(" ");
          chatMessage.date = dateTimeParts[0];
          chatMessage.time = dateTimeParts[1];
          chatMessage.isPush = 1;
          chatMessage.tokenId = String.valueOf(this.activity.app.getUserId());
          chatMessage.type = "添加好友";
          chatMessage.tokenCustom = (k + "");
          // Only a failed push lowers the result to 1; a successful push leaves it at 2.
          if (!apiClient.pushMessage(chatMessage)) {
            result = 1;
          }
        }
        else if (i == 0)
        {
          result = 3;
        }
        else if (i == 2)
        {
          result = 4;
        }
        else
        {
          result = 1;
        }
      }
      else
      {
        result = 1;
      }
    }
    else
    {
      result = 0;
    }
    return Integer.valueOf(result);
  }
  
  protected void showAddFriendResult(Integer result)
  {
    this.activity.progressDialog.dismiss();
    Toast toast;
    if (result.intValue() == 2)
    {
      Toast sentToast = Toast.makeText(this.activity, "已发送，等待对方回应", Toast.LENGTH_SHORT);
      toast = sentToast;
    }
    else if (result.intValue() == 0)
    {
      Toast notRegisteredToast = Toast.makeText(this.activity, "该号码尚未注册", Toast.LENGTH_SHORT);
      toast = notRegisteredToast;
    }
    else if (result.intValue() == 3)
    {
      Toast alreadyFriendToast = Toast.makeText(this.activity, "该用户已是你的好友", Toast.LENGTH_SHORT);
      toast = alreadyFriendToast;
    }
    else
    {
      // Codes 1 and 4 both end here and show the network error toast.
      Toast networkErrorToast = Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT);
      toast = networkErrorToast;
    }
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }
  
  protected Object doInBackground(Object... params)
  {
    // Only the first parameter, the phone number, is used.
    return addFriend((String) params[0]);
  }
  
  protected void onPostExecute(Object result)
  {
    showAddFriendResult((Integer)result);
  }
}
