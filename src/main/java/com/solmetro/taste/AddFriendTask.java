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
  
  /**
   * Shows a modal progress dialog while it is being built, so build it on the UI thread;
   * onPostExecute dismisses the dialog.
   */
  AddFriendTask(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
    paramFriendListActivity.progressDialog = new ProgressDialog(paramFriendListActivity);
    paramFriendListActivity.progressDialog.setMessage("发送请求...");
    paramFriendListActivity.progressDialog.setProgressStyle(0);
    paramFriendListActivity.progressDialog.setCanceledOnTouchOutside(false);
    paramFriendListActivity.progressDialog.show();
  }
  
  /**
   * Result codes: 0 means the number is not registered, 1 failure, 2 request sent, 3 already a
   * friend or server answered 0, and 4 means the server answered 2. Codes 1 and 4 both show the
   * generic network toast.
   */
  protected Integer addFriend(String... paramVarArgs)
  {
    int localHandlerThread = 2;
    ServiceClient localServiceClient = new ServiceClient();
    if (localServiceClient.isHavingUserByTel(paramVarArgs[0]))
    {
      int k = localServiceClient.getUserInfoByTel(paramVarArgs[0]);
      // This friend check runs before k is tested for -1.
      if (new FriendDb(this.activity).hasFriend(k, this.activity.app.getUserId())) {
        return Integer.valueOf(3);
      }
      // If the user id resolves to -1, the result is failure (1).
      if (k != -1)
      {
        ApiClient localApiClient = new ApiClient();
        ImageMeta localImageMeta = new ImageMeta();
        // The request travels in ImageMeta: path holds the label, width the sender id and height
        // the target id.
        localImageMeta.setPath("添加好友请求");
        localImageMeta.setWidth(this.activity.app.getUserId());
        localImageMeta.setHeight(k);
        int i = localApiClient.addUnsureMessage(localImageMeta);
        if (i == 1)
        {
          ChatMessage2 localChatMessage2 = new ChatMessage2();
          localChatMessage2.content = (new StringBuilder(String.valueOf(this.activity.app.getNickname()))).append(" 请求添加你为好友").append(".split.").append(this.activity.app.getUserId()).append(".split.0").toString();
          // dateTimeFormat must give date and time separated by one space, or index 1 throws.
          String[] arrayOfString = this.activity.dateTimeFormat.format(new Date()).split(" ");
          localChatMessage2.date = arrayOfString[0];
          localChatMessage2.time = arrayOfString[1];
          localChatMessage2.isPush = 1;
          localChatMessage2.tokenId = String.valueOf(this.activity.app.getUserId());
          localChatMessage2.type = "添加好友";
          localChatMessage2.tokenCustom = (k + "");
          // A stored request whose push fails still reports failure (1).
          if (!localApiClient.pushMessage(localChatMessage2)) {
            localHandlerThread = 1;
          }
        }
        else if (i == 0)
        {
          localHandlerThread = 3;
        }
        else if (i == 2)
        {
          localHandlerThread = 4;
        }
        else
        {
          localHandlerThread = 1;
        }
      }
      else
      {
        localHandlerThread = 1;
      }
    }
    else
    {
      localHandlerThread = 0;
    }
    return Integer.valueOf(localHandlerThread);
  }
  
  protected void showAddFriendResult(Integer paramInteger)
  {
    this.activity.progressDialog.dismiss();
    Toast localToast1;
    if (paramInteger.intValue() == 2)
    {
      Toast localToast2 = Toast.makeText(this.activity, "已发送，等待对方回应", Toast.LENGTH_SHORT);
      localToast1 = localToast2;
    }
    else if (paramInteger.intValue() == 0)
    {
      Toast localToast3 = Toast.makeText(this.activity, "该号码尚未注册", Toast.LENGTH_SHORT);
      localToast1 = localToast3;
    }
    else if (paramInteger.intValue() == 3)
    {
      Toast localToast4 = Toast.makeText(this.activity, "该用户已是你的好友", Toast.LENGTH_SHORT);
      localToast1 = localToast4;
    }
    else
    {
      Toast localToast5 = Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT);
      localToast1 = localToast5;
    }
    localToast1.setGravity(Gravity.CENTER, 0, 0);
    localToast1.show();
  }
  
  protected Object doInBackground(Object... paramVarArgs)
  {
    return addFriend((String) paramVarArgs[0]);
  }
  
  protected void onPostExecute(Object paramObject)
  {
    showAddFriendResult((Integer)paramObject);
  }
}
