/*
 * Loads the list returned by getFriendPleaseFoodList into the activity's pfList in the background.
 * On the UI thread it then sorts that list newest first and installs a fresh StartedPfAdapter; if
 * the list is null, a network error toast is shown instead.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Collections;

class LoadStartedListTask extends AsyncTask {
  final MyInvitedPleaseFoodSureActivity activity;

  LoadStartedListTask(MyInvitedPleaseFoodSureActivity activity) {
    this.activity = activity;
  }

  protected Void loadStartedList(Void[] params) {
    ServiceClient client = new ServiceClient(ServerConfig.serviceUrl);
    activity.pfList = client.getFriendPleaseFoodList(activity.application.getUserId());
    return null;
  }

  protected void onListLoaded(Void result) {
    if (activity.pfList == null) {
      // 500 is passed as the duration; Toast shows any value other than LENGTH_LONG for the short
      // time.
      Toast.makeText(activity, "网络异常", 500).show();
    } else {
      // The sort reorders pfList in place on the UI thread, and the new adapter is given that same
      // list object.
      Collections.sort(activity.pfList, new DateDescComparator(this));
      activity.adapter = new StartedPfAdapter(activity, activity.pfList);
      activity.listView.setAdapter(activity.adapter);
    }
  }

  protected Object doInBackground(Object[] params) {
    return loadStartedList((Void[]) params);
  }

  protected void onPostExecute(Object result) {
    onListLoaded((Void) result);
  }
}
