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

  public void onItemClick(AdapterView adapterview, View itemView, int i, long l)
  {
    this.activity.popupWindow.dismiss();
    switch(i)
    {
    case 0:
    {
      UserInfo userinfo = (UserInfo)this.view.getTag();
      String s = userinfo.getEmail();
      String s1 = userinfo.getAddress();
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
