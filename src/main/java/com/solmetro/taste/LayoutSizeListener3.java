/*
 * Sizes two buttons once, after the first layout, when their width is known.
 */
package com.solmetro.taste;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class LayoutSizeListener3
    implements ViewTreeObserver.OnGlobalLayoutListener
{

    public void onGlobalLayout()
    {
        // Removed first because setLayoutParams below schedules another layout pass, which would
        // otherwise call this method again.
        activity.hideButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams layoutparams = activity.hideButton.getLayoutParams();
        ViewGroup.LayoutParams layoutparams1 = activity.quickCallButton.getLayoutParams();
        // Height is the width divided by 2.1333; for example, a 320 px wide button gives 150 px,
        // and both buttons get that height.
        layoutparams.height = layoutparams1.height = (int)((double)activity.hideButton.getWidth() / 2.1333333333333333D);
        activity.hideButton.setLayoutParams(layoutparams);
        activity.quickCallButton.setLayoutParams(layoutparams1);
    }

    final NetPhoneCallActivity activity;

    LayoutSizeListener3(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
