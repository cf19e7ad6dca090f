/*
 * Deletes one friend on the server from a background thread, then updates local state and reports
 * the outcome. The constructor shows a spinner in the activity's shared progressDialog, so it
 * belongs on the UI thread, and showDeleteResult dismisses it. On success, contacts with the
 * deleted id are removed from the activity's list and the app's list before the success toast
 * appears and the adapter refreshes.
 */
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
  
  DeleteFriendTask2(FriendListActivity activity)
  {
    this.activity = activity;
    activity.progressDialog = new ProgressDialog(activity);
    activity.progressDialog.setMessage("正在提交...");
    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    activity.progressDialog.setCanceledOnTouchOutside(false);
    activity.progressDialog.show();
  }
  
  protected Boolean deleteFriends(Integer... userIds)
  {
    boolean bool;
    if (new ServiceClient(ServerConfig.serviceUrl).deleteFriend(this.activity.app.getUserId(), userIds[0].intValue()))
    {
      // Every contact with that user id is collected, so duplicate entries for the same friend are
      // all removed.
      final List matches = new ArrayList();
      Iterator iterator = this.activity.friendList.iterator();
      while (iterator.hasNext())
      {
        Contact contact = (Contact)iterator.next();
        if (contact.getUserId() == userIds[0].intValue()) {
          matches.add(contact);
        }
      }
      // The lists that adapters show change on the UI thread, ahead of showDeleteResult.
      this.activity.runOnUiThread(new Runnable()
      {
        public void run()
        {
          activity.friendList.removeAll(matches);
          // the app's friends, which other screens read, may be another list of the same contacts
          activity.app.getFriendList().removeAll(matches);
        }
      });
      // The activity's own delete step runs on this background thread, after the list removal has
      // been posted.
      this.activity.deleteFriend(userIds[0]);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return Boolean.valueOf(bool);
  }
  
  protected void showDeleteResult(Boolean success)
  {
    this.activity.progressDialog.dismiss();
    if (!success.booleanValue())
    {
      // After a failed server delete, neither list is changed and the network error toast appears.
      ChatUtil.showNetworkErrorToast(this.activity);
      return;
    }
    Toast toast = Toast.makeText(this.activity, "删除成功", Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
    this.activity.adapter.notifyDataSetChanged();
  }
  
  protected Object doInBackground(Object... params)
  {
    return deleteFriends((Integer[])params);
  }
  
  protected void onPostExecute(Object result)
  {
    showDeleteResult((Boolean)result);
  }
}
