/*
 * Comparator that orders ViewState items newest first by the date parsed from each item's prefix;
 * LoadStartedListTask uses it to sort the started list before display.
 */
package com.solmetro.taste;

import com.solmetro.classes.ViewState;

import java.util.Comparator;
import java.util.Date;

class DateDescComparator implements Comparator {
  final LoadStartedListTask task;

  DateDescComparator(LoadStartedListTask task) {
    this.task = task;
  }

  public int compareByTime(ViewState v1, ViewState v2) {
    Date date1 = DateParser2.parseDate(v1.getPrefix());
    Date date2 = DateParser2.parseDate(v2.getPrefix());
    // An earlier v1 returns 1 and sorts after v2, giving newest-first order; equal dates return
    // 0.
    if (date1.before(date2)) {
      return 1;
    }
    if (date1.after(date2)) {
      return -1;
    }
    return 0;
  }

  /**
   * Raw Comparator entry point; the casts require every element being sorted to be a ViewState.
   */
  public int compare(Object lhs, Object rhs) {
    return compareByTime((ViewState) lhs, (ViewState) rhs);
  }
}
