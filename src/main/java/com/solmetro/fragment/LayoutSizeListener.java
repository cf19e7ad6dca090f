/*
 * Runs once after a layout pass and sets the heights of the sound and quick-call buttons from the
 * sound button's measured width.
 */
package com.solmetro.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final PhoneRecordsFragment owner;

    LayoutSizeListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout()
    {
        // Unregisters first, so later layouts, including the one caused by the size change below,
        // do not call this again.
        owner.soundButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams lpVoice = owner.soundButton.getLayoutParams();
        ViewGroup.LayoutParams lpQuick = owner.quickCallButton.getLayoutParams();
        // Both heights come from the sound button's width divided by about 2.13, so a width of 640
        // gives a height near 300 after the int cast truncates.
        lpVoice.height = (int) (owner.soundButton.getWidth() / 2.1333333333333333D);
        lpQuick.height = (int) (owner.soundButton.getWidth() / 2.1333333333333333D);
        owner.soundButton.setLayoutParams(lpVoice);
        owner.quickCallButton.setLayoutParams(lpQuick);
    }
}
