/*
 * Handles a choice in the popup list for one comment view. The popup is always dismissed, and only
 * position 0 starts RemoveItemTask for the comment held in the view's tag; other positions only
 * close the popup.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.classes.UserInfo;

class ReplyItemClickListener2
  implements android.widget.AdapterView.OnItemClickListener
{

  ReplyItemClickListener2(MoreReplayBBsActivity moreReplayBBsActivity, View view)
  {
    this.activity = moreReplayBBsActivity;
    this.view = view;
  }

  public void onItemClick(AdapterView parent, View itemView, int position, long id)
  {
    this.activity.popupWindow.dismiss();
    switch(position)
    {
    case 0:
    {
      UserInfo comment = (UserInfo)this.view.getTag();
      String s = comment.getEmail();
      // Email is the comment's id and address is the id of its post, matching RemoveItemTask's
      // parameter order.
      String s1 = comment.getAddress();
      (new RemoveItemTask(this.activity)).execute(new String[] {
          s, s1
      });
      break;
    }
    default:
      break;
    }
  }

  final MoreReplayBBsActivity activity;
  private final View view;
}
