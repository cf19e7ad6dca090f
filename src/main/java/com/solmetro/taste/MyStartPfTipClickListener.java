/*
 * Dismisses a guide tip by removing its view from the given container. It then records the
 * myStartPF guide step through GuideStepStore, using the application context.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.FrameLayout;

import com.solmetro.classes.GuideStepStore;

class MyStartPfTipClickListener implements View.OnClickListener {
    final GoodTasteMainActivity activity;
    private final FrameLayout container;
    private final View tipView;

    MyStartPfTipClickListener(GoodTasteMainActivity activity, FrameLayout frameLayout, View tipView) {
        this.activity = activity;
        this.container = frameLayout;
        this.tipView = tipView;
    }

    public void onClick(View v) {
        container.removeView(tipView);
        GuideStepStore.saveGuideStep(activity.getApplicationContext(), "myStartPF");
    }
}
