/*
 * Fills the friend list screen in two stages that share the activity's friendList field, which
 * each stage replaces. The constructor runs on the UI thread and, unless the activity is
 * selecting, shows the app's cached list or the locally loaded friends at once, sorted and bound
 * to a new adapter. The background step queries the server only when isSelecting is set.
 * showFriends then ends the refresh, shows either the empty image or the sorted list, and calls
 * loadRecentTimes.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import android.view.View;
import com.solmetro.classes.Contact;

import java.util.Collections;

class LoadFriendsTask2
  extends AsyncTask
{
  final FriendListActivity activity;
  
  LoadFriendsTask2(FriendListActivity activity)
  {
    this.activity = activity;
    if (!activity.isSelecting)
    {
      // A non-empty cached list is reused as is. A null or empty one triggers the local load, and
      // its result becomes the new cached list even when it is empty.
      if ((activity.app.getFriendList() != null) && (activity.app.getFriendList().size() > 0))
      {
        activity.friendList = activity.app.getFriendList();
      }
      else
      {
        activity.loadFriends();
        if (activity.friendList.size() == 0) {
          // An empty local list turns on the refresh indicator through updateProgress.
          publishProgress(new Integer[] { Integer.valueOf(0) });
        }
        activity.app.setFriendList(activity.friendList);
      }
      // The list is sorted twice: sortByInitial returns a replacement list, and then the
      // activity's contactLoader comparator orders it in place.
      activity.friendList = activity.sortByInitial(activity.friendList);
      Collections.sort(activity.friendList, activity.contactLoader);
      activity.adapter = new FriendListAdapter2(activity);
      activity.listView.setAdapter(activity.adapter);
    }
  }
  
  protected Boolean loadFriends(Void... params)
  {
    // Outside selection mode nothing is fetched, and friendList keeps what the constructor set.
    if (this.activity.isSelecting)
    {
      ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
      this.activity.friendList = serviceClient.getUserRelListByUserId(this.activity.app.getUserId());
      if (this.activity.friendList != null)
      {
        // the team entry is only added for the cached copy, not for the shown list
        Contact teamContact = new Contact();
        teamContact.setDate("00001");
        teamContact.setAddress("");
        teamContact.setStatus(1);
        teamContact.setUserId(1);
        teamContact.setUrl("演示小组");
        teamContact.setName("演示小组");
        teamContact.setId(this.activity.app.getUserId());
        teamContact.setContent("");
        // This second setAddress overwrites the empty address set above, so the saved entry's
        // address is "DEMOGROUP".
        teamContact.setAddress("DEMOGROUP");
        this.activity.friendList.add(teamContact);
        this.activity.app.saveFriendList(this.activity.friendList);
        this.activity.friendList.remove(teamContact);
      }
    }
    // The result is always false, so showFriends takes its caching branch whenever the activity is
    // not selecting.
    return Boolean.valueOf(false);
  }
  
  protected void showFriends(Boolean result)
  {
    this.activity.refreshListView.refreshComplete();
    if (this.activity.friendList == null)
    {
      // A null list is treated as a network failure: the empty image appears along with the
      // slow-network toast.
      this.activity.noFriendImage.setVisibility(View.VISIBLE);
      ChatUtil.showSlowNetworkToast(this.activity);
    }
    else
    {
      this.activity.friendList = this.activity.sortByInitial(this.activity.friendList);
      Collections.sort(this.activity.friendList, this.activity.contactLoader);
      if ((!result.booleanValue()) && (!this.activity.isSelecting))
      {
        // Outside selection mode, the sorted list replaces the app's cached list both in memory
        // and in storage.
        this.activity.app.setFriendList(this.activity.friendList);
        this.activity.app.saveFriendList(this.activity.friendList);
      }
      if (this.activity.friendList.size() == 0) {
        this.activity.noFriendImage.setVisibility(View.VISIBLE);
      } else {
        this.activity.noFriendImage.setVisibility(View.GONE);
      }
      this.activity.adapter = new FriendListAdapter2(this.activity);
      this.activity.listView.setAdapter(this.activity.adapter);
      this.activity.loadRecentTimes();
    }
  }
  
  protected void updateProgress(Integer... values)
  {
    super.onProgressUpdate(values);
    // Turns on the list's refreshing indicator.
    this.activity.refreshListView.setRefreshing(true, 0L);
  }
  
  protected Object doInBackground(Object... params)
  {
    return loadFriends();
  }
  
  protected void onPostExecute(Object result)
  {
    showFriends((Boolean)result);
  }
  
  protected void onProgressUpdate(Object... values)
  {
    updateProgress((Integer[])values);
  }
}
