package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.solmetro.classes.Contact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DeleteFriendTask2
  extends AsyncTask
{
  final FriendListActivity activity;
  
  DeleteFriendTask2(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
    paramFriendListActivity.progressDialog = new ProgressDialog(paramFriendListActivity);
    paramFriendListActivity.progressDialog.setMessage("正在提交...");
    paramFriendListActivity.progressDialog.setProgressStyle(0);
    paramFriendListActivity.progressDialog.setCanceledOnTouchOutside(false);
    paramFriendListActivity.progressDialog.show();
  }
  
  /**
   * Only the first id is used. On server success, every local Contact with that user id is
   * removed, so duplicates go as well.
   */
  protected Boolean deleteFriends(Integer... paramVarArgs)
  {
    boolean bool;
    if (new ServiceClient(ServerConfig.serviceUrl).deleteFriend(this.activity.app.getUserId(), paramVarArgs[0].intValue()))
    {
      // Matches are collected first and removed after the loop, since removing while iterating
      // would throw ConcurrentModificationException.
      List localArrayList = new ArrayList();
      Iterator localIterator = this.activity.friendList.iterator();
      while (localIterator.hasNext())
      {
        Contact localContact2 = (Contact)localIterator.next();
        if (localContact2.getUserId() == paramVarArgs[0].intValue()) {
          localArrayList.add(localContact2);
        }
      }
      this.activity.friendList.removeAll(localArrayList);
      // the app's friends, which other screens read, may be another list of the same contacts
      this.activity.app.getFriendList().removeAll(localArrayList);
      this.activity.deleteFriend(paramVarArgs[0]);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return Boolean.valueOf(bool);
  }
  
  protected void showDeleteResult(Boolean paramBoolean)
  {
    this.activity.progressDialog.dismiss();
    // On failure the list was not changed, so only the error toast is shown.
    if (!paramBoolean.booleanValue())
    {
      ChatUtil.showNetworkErrorToast(this.activity);
      return;
    }
    Toast localToast = Toast.makeText(this.activity, "删除成功", Toast.LENGTH_SHORT);
    localToast.setGravity(Gravity.CENTER, 0, 0);
    localToast.show();
    this.activity.adapter.notifyDataSetChanged();
  }
  
  protected Object doInBackground(Object... paramVarArgs)
  {
    return deleteFriends((Integer[])paramVarArgs);
  }
  
  protected void onPostExecute(Object paramObject)
  {
    showDeleteResult((Boolean)paramObject);
  }
}
