package com.solmetro.taste;

import com.solmetro.classes.Contact;

import java.util.Comparator;

/**
 * Orders contacts by the sort letter held in getPhone().
 */
class FriendComparator
  implements Comparator
{
  final FriendListActivity activity;
  
  FriendComparator(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
  }
  
  // "@" sorts before every letter, "#" after every letter
  public int compareFriends(Contact paramContact1, Contact paramContact2)
  {
    if (paramContact1.getPhone().equals(paramContact2.getPhone())) {
      return 0;
    }
    if ((paramContact1.getPhone().equals("@")) || (paramContact2.getPhone().equals("#"))) {
      return -1;
    }
    if ((paramContact1.getPhone().equals("#")) || (paramContact2.getPhone().equals("@"))) {
      return 1;
    }
    // Other keys compare as plain strings, so getPhone() must be non-null for every contact.
    return paramContact1.getPhone().compareTo(paramContact2.getPhone());
  }
  
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compareFriends((Contact)paramObject1, (Contact)paramObject2);
  }
}
