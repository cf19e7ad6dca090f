/*
 * Click handler that closes the add-friend screen by finishing the activity it was given at
 * construction.
 */
package com.solmetro.taste;

import android.view.View;

class AddFriendCloseClickListener
  implements View.OnClickListener
{
  final AddFriendActivity activity;

  AddFriendCloseClickListener(AddFriendActivity addFriendActivity) {
      activity=addFriendActivity;
  }

  @Override
  public void onClick(View view)
  {
    activity.finish();
  }
}
