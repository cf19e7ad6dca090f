package com.solmetro.taste;

import android.os.AsyncTask;

import android.view.View;
import com.solmetro.classes.Contact;

import java.util.Collections;

class LoadFriendsTask2
  extends AsyncTask
{
  final FriendListActivity activity;
  
  /**
   * Runs on the UI thread. When not selecting, it uses the app's cached list, or loads one if the
   * cache is null or empty. It then dedupes, sorts and binds the adapter before the background
   * step starts.
   */
  LoadFriendsTask2(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
    if (!paramFriendListActivity.isSelecting)
    {
      if ((paramFriendListActivity.app.getFriendList() != null) && (paramFriendListActivity.app.getFriendList().size() > 0))
      {
        paramFriendListActivity.friendList = paramFriendListActivity.app.getFriendList();
      }
      else
      {
        paramFriendListActivity.loadFriends();
        if (paramFriendListActivity.friendList.size() == 0) {
          // An empty load turns on the pull-to-refresh indicator through onProgressUpdate.
          publishProgress(new Integer[] { Integer.valueOf(0) });
        }
        paramFriendListActivity.app.setFriendList(paramFriendListActivity.friendList);
      }
      paramFriendListActivity.friendList = paramFriendListActivity.sortByInitial(paramFriendListActivity.friendList);
      Collections.sort(paramFriendListActivity.friendList, paramFriendListActivity.contactLoader);
      paramFriendListActivity.adapter = new FriendListAdapter2(paramFriendListActivity);
      paramFriendListActivity.listView.setAdapter(paramFriendListActivity.adapter);
    }
  }
  
  /**
   * Fetches from the server only in selection mode and otherwise does nothing. Always returns
   * false.
   */
  protected Boolean loadFriends(Void... paramVarArgs)
  {
    if (this.activity.isSelecting)
    {
      ServiceClient localServiceClient = new ServiceClient(ServerConfig.serviceUrl);
      this.activity.friendList = localServiceClient.getUserRelListByUserId(this.activity.app.getUserId());
      // A null list means the fetch failed; showFriends then shows the empty image and a
      // slow-network toast.
      if (this.activity.friendList != null)
      {
        // the team entry is only added for the cached copy, not for the shown list
        Contact localContact = new Contact();
        localContact.setDate("00001");
        localContact.setAddress("");
        localContact.setStatus(1);
        localContact.setUserId(1);
        localContact.setUrl("演示小组");
        localContact.setName("演示小组");
        localContact.setId(this.activity.app.getUserId());
        localContact.setContent("");
        localContact.setAddress("DEMOGROUP");
        this.activity.friendList.add(localContact);
        this.activity.app.saveFriendList(this.activity.friendList);
        this.activity.friendList.remove(localContact);
      }
    }
    return Boolean.valueOf(false);
  }
  
  protected void showFriends(Boolean paramBoolean)
  {
    // Ends the refresh indicator whether or not the load succeeded.
    this.activity.refreshListView.refreshComplete();
    if (this.activity.friendList == null)
    {
      this.activity.noFriendImage.setVisibility(View.VISIBLE);
      ChatUtil.showSlowNetworkToast(this.activity);
    }
    else
    {
      // Dedupes and sorts again with contactLoader, because the list may have been replaced by the
      // server fetch.
      this.activity.friendList = this.activity.sortByInitial(this.activity.friendList);
      Collections.sort(this.activity.friendList, this.activity.contactLoader);
      // loadFriends always returns false, so this saves the list whenever the screen is not
      // selecting.
      if ((!paramBoolean.booleanValue()) && (!this.activity.isSelecting))
      {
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
  
  protected void updateProgress(Integer... paramVarArgs)
  {
    super.onProgressUpdate(paramVarArgs);
    this.activity.refreshListView.setRefreshing(true, 0L);
  }
  
  protected Object doInBackground(Object... paramVarArgs)
  {
    return loadFriends();
  }
  
  protected void onPostExecute(Object paramObject)
  {
    showFriends((Boolean)paramObject);
  }
  
  protected void onProgressUpdate(Object... paramVarArgs)
  {
    updateProgress((Integer[])paramVarArgs);
  }
}
