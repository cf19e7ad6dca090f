package com.solmetro.taste;

import android.view.View;

class AddFriendCloseClickListener
  implements View.OnClickListener
{
  final AddFriendActivity activity;

  AddFriendCloseClickListener(AddFriendActivity paramAddFriendActivity) {
      activity=paramAddFriendActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    activity.finish();
  }
}
