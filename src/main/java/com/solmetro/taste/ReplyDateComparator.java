package com.solmetro.taste;

import com.solmetro.classes.UserInfo;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders comments by a timestamp rebuilt from the name field (date part) and the avatar field
 * (time part). The two are joined with a space and parsed by the activity's fullDateFormat.
 */
class ReplyDateComparator
  implements Comparator
{

  ReplyDateComparator(MoreReplayBBsActivity moreReplayBBsActivity)
  {
    this.activity = moreReplayBBsActivity;
  }

  // Sorts by posting date and time, oldest first
  public int compare(Object lhs, Object rhs)
  {
    Date firstDate = null;
    int i = 1;
    UserInfo first = (UserInfo)lhs;
    UserInfo second = (UserInfo)rhs;
    Date secondDate = null;
    try
    {
      secondDate = this.activity.fullDateFormat.parse((new StringBuilder(String.valueOf(second.getName()))).append(" ").append(second.getAvatar()).toString());
    }
    catch(ParseException e)
    {
      e.printStackTrace();
    }
    try
    {
      firstDate = this.activity.fullDateFormat.parse((new StringBuilder(String.valueOf(first.getName()))).append(" ").append(first.getAvatar()).toString());
    }
    catch(ParseException e)
    {
      e.printStackTrace();
    }
    // A parse failure is printed and treated as null, and unparseable entries sort after parseable
    // ones. Both null gives 0, only the first parsed gives -1, and only the second parsed keeps
    // the initial 1.
    if(secondDate != null && firstDate != null)
      i = firstDate.compareTo(secondDate);
    else if(firstDate == null && secondDate == null)
      i = 0;
    else if(firstDate != null)
      i = -1;
    return i;
  }

  final MoreReplayBBsActivity activity;
}
