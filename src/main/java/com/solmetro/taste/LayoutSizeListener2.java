/*
 * One-shot layout listener that waits until the view has a width, then resizes it to a fixed
 * aspect ratio under a RelativeLayout.
 */
package com.solmetro.taste;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class LayoutSizeListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final MyStrangerPFInfoActivity activity;
    private final View view;

    LayoutSizeListener2(MyStrangerPFInfoActivity myStrangerPFInfoActivity, View view) {
        this.activity = myStrangerPFInfoActivity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that the resize, which causes another layout pass, does
        // not run again.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BitmapFactory.Options myOp = new BitmapFactory.Options();
        myOp.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.wodeshouchang0, myOp);
        myOp.inSampleSize = 1;
        myOp.inJustDecodeBounds = false;
        float scale = GoodTasteApplication.getScale();
        int height = (int) (((float) myOp.outHeight) * scale);
        // Height is the width divided by the ratio, e.g. a 720 px wide view gets 720 / 1.3474 ≈
        // 534.4, truncated to 534 px.
        int height2 = (int) (this.view.getWidth() / 1.3473861720067453);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.view.getWidth(), height2);
        this.view.setLayoutParams(params);
    }
}
