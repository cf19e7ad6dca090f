/*
 * Comparator that orders UserInfo records oldest first by a timestamp built from getName, a space
 * and getAvatar, parsed with the activity's fullTimeFormat.
 */
package com.solmetro.taste;

import com.solmetro.classes.UserInfo;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

class PostTimeComparator implements Comparator {
  final MyNearlyBBSListActivity activity;

  PostTimeComparator(MyNearlyBBSListActivity activity) {
    this.activity = activity;
  }

  public int compare(Object o1, Object o2) {
    UserInfo info1 = (UserInfo) o1;
    UserInfo info2 = (UserInfo) o2;
    Date date1 = null;
    Date date2 = null;
    try {
      date2 = this.activity.fullTimeFormat.parse(info2.getName() + " " + info2.getAvatar());
    } catch (ParseException e2) {
      e2.printStackTrace();
    }
    try {
      date1 = this.activity.fullTimeFormat.parse(info1.getName() + " " + info1.getAvatar());
    } catch (ParseException e2) {
      e2.printStackTrace();
    }
    // Unparseable entries sort last. A null date1 with a valid date2 gives 1 - 0 = 1; two nulls
    // give 0; a valid date1 with a null date2 gives -1.
    if (date2 == null || date1 == null) {
      return (date1 == null ? 1 : 0) - (date2 == null ? 1 : 0);
    }
    return date1.compareTo(date2);
  }
}
