/*
 * After the first layout pass, removes itself and gives the four bottom tab buttons a height
 * derived from tabButton4's measured width. It also reads a drawable's bounds without decoding its
 * pixels.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class ImageSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final GoodTasteMainActivity activity;
    ImageSizeLayoutListener(GoodTasteMainActivity activity){
        this.activity = activity;
    }

    public void onGlobalLayout() {

        // Removing the listener first makes this run only once; the button width is known only
        // after layout.
        activity.tabButton4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.wodeshouchang0, options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        float realHeight = options.outHeight;
        int reDrawHeight = (int) (realHeight * GoodTasteApplication.getScale());
        // 底部标签按钮的高度按宽度的固定比例设置
        ViewGroup.LayoutParams p = activity.tabButton4.getLayoutParams();
        // Height is width divided by 2.1739, so a 326-pixel-wide button gets 149. The same params
        // object is then assigned to all four buttons.
        p.height = (int)(activity.tabButton4.getWidth()/2.1739);
        activity.tabButton4.setLayoutParams(p);
        activity.tabButton2.setLayoutParams(p);
        activity.tabButton5.setLayoutParams(p);
        activity.tabButton3.setLayoutParams(p);
    }
}
