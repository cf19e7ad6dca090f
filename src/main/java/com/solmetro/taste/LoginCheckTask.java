package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

class LoginCheckTask extends AsyncTask {
  final MyFriendListActivity activity;

  LoginCheckTask(MyFriendListActivity activity2) {
    super();
    activity = activity2;
  }

  protected String checkLogin(Void[] params) {
    String result = "OK";
    // A user id of -1 means no one is logged in, and no list is loaded.
    if (activity.application.getUserId() == -1) {
      result = "NoLogin";
    } else {
      // The friend list is fetched once and cached on the application; later checks reuse it
      // until a friend is deleted. (It starts empty, filled at sign-in from the friends kept on
      // the device.)
      if (activity.application.getFriendList().isEmpty() || activity.application.isFriendListChanged()) {
        activity.friends = activity.apiClient.getUserRelListByUserId(activity.application.getUserId());
        if (activity.friends == null) {
          activity.friends = activity.application.getFriendList();
        }
        activity.application.setFriendList(activity.friends);
      }
      activity.friends = activity.application.getFriendList();
    }
    return result;
  }

  protected void onLoginChecked(String result) {
    if (result.equals("NoLogin")) {
      Toast.makeText(activity, "请登录", 1000).show();
      return;
    }
    activity.friendAdapter = new FriendListAdapter3(activity, activity.friends);
    activity.friendListView.setAdapter(activity.friendAdapter);
    // Cleared now that the adapter shows the cached list.
    activity.application.setFriendListChanged(false);
  }

  protected Object doInBackground(Object[] params) {
    return checkLogin((Void[]) params);
  }

  protected void onPostExecute(Object result) {
    onLoginChecked((String) result);
  }
}
