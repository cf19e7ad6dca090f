/*
 * Lets the user drag a floating view around the screen by rewriting its layout margins, keeping it
 * inside the display bounds. On release it saves the final position to user preferences. It
 * consumes the release when the finger moved more than 10 pixels, so a drag is not treated as a
 * click.
 */
package com.solmetro.taste;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class FloatWindowTouchListener implements View.OnTouchListener {

    private final RelativeLayout.LayoutParams params;
    final GoodTasteMainActivity activity;
    FloatWindowTouchListener(GoodTasteMainActivity activity,RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
        // Screen size is captured once, at construction, and used as the clamping bounds for every
        // move.
        metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * lastX and lastY hold the previous event's position for per-move deltas. downX and downY keep
     * the press point to tell a drag from a tap.
     */
    int lastX, lastY;
    int downX, downY;
    int screenWidth;
    int screenHeight;
    DisplayMetrics metrics;

    public boolean onTouch(View v, MotionEvent event) {
        int ea = event.getAction();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;


            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // All four edges shift by the finger delta, and each clamp preserves the view's
                // size. For example, with width 100, a left of -20 becomes left 0, right 100.
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;

                // 设置不能出界
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - v.getHeight();
                }

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                params.topMargin = top;
                params.leftMargin = left;
                v.setLayoutParams(params);
                break;


            case MotionEvent.ACTION_UP:
                activity.app.getUserPrefs().edit().putInt("floatWindowX", this.params.leftMargin).commit();
                activity.app.getUserPrefs().edit().putInt("floatWindowY", this.params.topMargin).commit();
                // Returning true suppresses the click. A move of 10 pixels or less returns false,
                // so the view's click still fires; the position is saved in both cases.
                if (Math.abs(event.getRawX() - downX) > 10 || Math.abs(event.getRawY() - downY) > 10) {
                    // 设置拖动的时候不触发click
                    return true;
                }
                break;
        }
        return false;
    }

}
