package com.solmetro.taste;

/**
 * Callback that stores the received string as the activity's phone number, then reloads the friend
 * list using it.
 */
class CitySelectedListener implements ResultCallback2 {
  final MyFriendListActivity activity;

  CitySelectedListener(MyFriendListActivity activity2) {
    activity = activity2;
  }

  public void onResult(String result) {
    activity.phoneNumber = result;
    activity.loadFriends();
  }
}
