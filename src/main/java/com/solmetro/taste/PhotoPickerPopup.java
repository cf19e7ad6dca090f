/*
 * Full-screen popup at the bottom of the screen offering camera, album and cancel. The constructor
 * inflates and animates the layout and shows the window at once over the given parent view, so
 * callers only need to construct it. Each button is wired to a listener that reaches the activity
 * through the activity field.
 */
package com.solmetro.taste;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PhotoPickerPopup extends PopupWindow {
	final UserPhotoActivity activity;

	public PhotoPickerPopup(UserPhotoActivity userPhotoActivity, Context mContext,
			View parent) {
		activity = userPhotoActivity;

		View view = View.inflate(mContext, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view
				.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// On older Android versions, a PopupWindow dismisses on outside touches or the back key
		// only when it has a background drawable.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		Button bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new PopupCameraListener(this));
		bt2.setOnClickListener(new PopupAlbumListener(this));
		bt3.setOnClickListener(new PopupCancelListener(this));
	}
}
