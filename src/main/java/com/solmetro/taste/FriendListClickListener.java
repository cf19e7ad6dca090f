/*
 * Handles taps on the friend list screen by view id. It covers going back, opening the add-friend
 * screen with request code 101, confirming a selection with RESULT_OK, clearing every selection,
 * and opening a friend's detail page from an avatar.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solmetro.classes.Contact;

import java.util.Iterator;

class FriendListClickListener
  implements View.OnClickListener
{
  final FriendListActivity activity;
  
  FriendListClickListener(FriendListActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (view.getId() == R.id.iv_friendListfanhui)
    {
      this.activity.finish();
    }
    else if (view.getId() == R.id.tv_addFriend)
    {
      this.activity.startActivityForResult(new Intent(this.activity, AddFriendActivity.class), 101);
    }
    else if (view.getId() == R.id.tv_friendlist_selectok)
    {
      // The chosen contacts stay marked through their selected flags.
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
    }
    else if (view.getId() == R.id.tv_friendlist_selectclear)
    {
      // Clears the selected flags on the app-wide friend list rather than on activity.friendList,
      // and does nothing when that list is null.
      if (this.activity.app.getFriendList() != null)
      {
        Iterator iterator = this.activity.app.getFriendList().iterator();
        while (iterator.hasNext()) {
          ((Contact)iterator.next()).selected = false;
        }
        this.activity.adapter.notifyDataSetChanged();
      }
    }
    else if (view.getId() == R.id.iv_gerenzhaopian)
    {
      // The tag must be a Contact, which FriendListAdapter2 sets on each avatar; the contact's
      // user id is passed as "personId".
      Contact contact = (Contact)view.getTag();
      this.activity.startActivity(new Intent(this.activity, PersonDetailInfoActivity.class).putExtra("personId", contact.getUserId()));
    }
  }
}
