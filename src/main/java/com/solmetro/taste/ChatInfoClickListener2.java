/*
 * Opens the friend chat info screen for the talk activity's current friend, passing its id as
 * "friend_id" and asking for a result under request code 102.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class ChatInfoClickListener2
  implements View.OnClickListener
{
  final FriendTalkActivity activity;
  
  ChatInfoClickListener2(FriendTalkActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, FriendChatInfoActivity.class);
    intent.putExtra("friend_id", this.activity.currentFriendId);
    this.activity.startActivityForResult(intent, 102);
  }
}
