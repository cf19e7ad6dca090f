/*
 * Full-screen popup that offers camera, album and cancel buttons for EditDynamicActivity. Each
 * button gets a listener holding this popup, so it can reach the activity and dismiss the popup.
 * The constructor inflates the layout, starts its fade and slide-in animations, and shows the
 * popup at the bottom of the anchor view's window before it attaches the button listeners.
 */
package com.solmetro.taste;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PhotoPickPopup extends PopupWindow {
	final EditDynamicActivity activity;

	@SuppressWarnings("deprecation")
	public PhotoPickPopup(final EditDynamicActivity activity,
			final Context context, final View v) {
		super();
		this.activity = activity;

		final View view = View.inflate(context, R.layout.item_popupwindows,
				null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// A background drawable is set together with outside-touchable so that touches outside the
		// content dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		// The popup is focusable so it takes key input, including the back key, while it is open.
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(v, Gravity.BOTTOM, 0, 0);
		update();

		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new CameraClickListener(this));
		bt2.setOnClickListener(new AlbumClickListener(this));
		bt3.setOnClickListener(new CancelClickListener3(this));

	}
}
