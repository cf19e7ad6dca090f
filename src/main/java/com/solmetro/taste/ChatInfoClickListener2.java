package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class ChatInfoClickListener2
  implements View.OnClickListener
{
  final FriendTalkActivity activity;
  
  ChatInfoClickListener2(FriendTalkActivity paramFriendTalkActivity)
  {
    this.activity = paramFriendTalkActivity;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, FriendChatInfoActivity.class);
    localIntent.putExtra("friend_id", this.activity.currentFriendId);
    // Request code 102 lets the activity recognise the result from the chat info screen.
    this.activity.startActivityForResult(localIntent, 102);
  }
}
