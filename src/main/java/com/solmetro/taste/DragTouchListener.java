/*
 * Touch listener that drags a view over EditImageActivity's image by moving its margins in the
 * shared layout params, keeping the view inside the rectangle given by imageLocation and the image
 * view's size. ACTION_DOWN records the current and the first raw position, and each move shifts
 * the view by the change since the last event. ACTION_UP consumes the event only when the finger
 * travelled more than 10 pixels in total, so short taps are not consumed and reach the view's own
 * click handling.
 */
package com.solmetro.taste;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class DragTouchListener implements View.OnTouchListener {
	/**
	 * Raw screen position of the previous event, used to compute the change for each move.
	 */
	int lastX;
	int lastY;
	/**
	 * Position at ACTION_DOWN, compared at ACTION_UP to tell a drag from a tap.
	 */
	int firstX;
	int firstY;

	final EditImageActivity activity;

	private final RelativeLayout.LayoutParams layoutParams;

	DragTouchListener(EditImageActivity activity, RelativeLayout.LayoutParams layoutParams) {
		super();
		this.activity = activity;
		this.layoutParams = layoutParams;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();

			firstX = (int) event.getRawX();
			firstY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) event.getRawX() - lastX;
			int dy = (int) event.getRawY() - lastY;

			// For example, a view whose left edge is at 100, with the finger moved 15 px right,
			// gets left 115, and its right edge shifts by the same 15.
			int left = v.getLeft() + dx;
			int top = v.getTop() + dy;
			int right = v.getRight() + dx;
			int bottom = v.getBottom() + dy;
			/** left、top、right、bottom为拖动后控件位置的四个坐标**/

			// 限制控件不能移出图片范围
			if (left < activity.imageLocation[0]) {
				left = activity.imageLocation[0];
				right = left + v.getWidth();

			}
			// At the right edge left is pinned so the view ends at the image's right edge; with
			// the image at x 0, 500 wide, and the view 80 wide, left becomes 420.
			if (right > activity.imageLocation[0] + activity.imageView.getWidth()) {
				left = activity.imageLocation[0]
						+ activity.imageView.getWidth() - v.getWidth();
				right = left + v.getWidth();
			}
			if (top < activity.imageLocation[1]) {
				top = activity.imageLocation[1];
				bottom = top + v.getHeight();
			}
			if (bottom > activity.imageLocation[1] + activity.imageView.getHeight()) {
				top = activity.imageLocation[1]
						+ activity.imageView.getHeight() - v.getHeight();
				bottom = top + v.getHeight();
			}

			// Updating the last position only after clamping means a blocked move is not replayed
			// on the next event.
			lastX = (int) event.getRawX();
			lastY = (int) event.getRawY();
			// Only the top and left margins are applied; right and bottom are used only for the
			// clamping.
			layoutParams.topMargin = top;
			layoutParams.leftMargin = left;
			v.setLayoutParams(layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			// 移动超过阈值时视为拖动，消费此事件
			if (Math.abs(event.getRawX() - firstX) > 10
					|| Math.abs(event.getRawY() - firstY) > 10) {
				return true;
			}
			break;
		}
		return false;
	}
}
