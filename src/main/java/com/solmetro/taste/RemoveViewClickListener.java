/*
 * When clicked, removes a given view from its FrameLayout and saves the key through GuideStepStore
 * with the application context. An overlay therefore disappears after one tap and its step is
 * recorded.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.solmetro.classes.GuideStepStore;

class RemoveViewClickListener implements View.OnClickListener {
	private final FrameLayout layout;
	private final View view;
	private final Context context;
	private final String key;

	RemoveViewClickListener(FrameLayout layout, View view, Context context,
                            String key) {
		this.layout = layout;
		this.view = view;
		this.context = context;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(view);
		GuideStepStore.saveGuideStep(context.getApplicationContext(), key);
	}
}
