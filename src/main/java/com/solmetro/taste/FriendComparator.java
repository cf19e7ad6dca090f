/*
 * Orders contacts by the section letter held in getPhone(). Both arguments are cast to Contact, so
 * the sorted list must hold only contacts.
 */
package com.solmetro.taste;

import com.solmetro.classes.Contact;

import java.util.Comparator;

class FriendComparator
  implements Comparator
{
  final FriendListActivity activity;
  
  FriendComparator(FriendListActivity activity)
  {
    this.activity = activity;
  }
  
  // "@" sorts before every letter, "#" after every letter
  public int compareFriends(Contact first, Contact second)
  {
    if (first.getPhone().equals(second.getPhone())) {
      return 0;
    }
    if ((first.getPhone().equals("@")) || (second.getPhone().equals("#"))) {
      return -1;
    }
    if ((first.getPhone().equals("#")) || (second.getPhone().equals("@"))) {
      return 1;
    }
    // Outside the two markers, plain String order applies, so "A" comes before "B".
    return first.getPhone().compareTo(second.getPhone());
  }
  
  public int compare(Object first, Object second)
  {
    return compareFriends((Contact)first, (Contact)second);
  }
}
