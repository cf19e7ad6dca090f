/*
 * One-shot layout listener that scrolls the content so the given view sits just above the reply
 * box once a layout pass has run.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.ViewTreeObserver;

class ScrollToViewListener
  implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

  ScrollToViewListener(MoreReplayBBsActivity moreReplayBBsActivity, View view)
  {
    this.activity = moreReplayBBsActivity;
    this.view = view;
  }

  public void onGlobalLayout()
  {
    // It is removed first, so later layout passes, including any caused by the scroll, do not run
    // it again.
    this.activity.replyEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    int editLocation[] = new int[2];
    int viewLocation[] = new int[2];
    this.activity.replyEdit.getLocationOnScreen(editLocation);
    this.view.getLocationOnScreen(viewLocation);
    // Target is scrollY − (editTop − (viewHeight + 10) − viewTop), clamped at 0, the same formula
    // the reply click uses.
    int i = this.activity.contentScroll.getScrollY() - (editLocation[1] - (this.view.getHeight() + 10) - viewLocation[1]);
    if(i < 0)
      i = 0;
    this.activity.contentScroll.smoothScrollTo(0, i);
  }

  final MoreReplayBBsActivity activity;
  private final View view;
}
