/*
 * Draws the game-over panel and a spinning wait icon, and turns a press followed by a release into
 * a single tap signal.
 */
package com.elvario;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Handles drawing of the results overlay and touch input.
 */
public class ResultOverlay {
    private boolean pressed = false;
    /**
     * Starting angle in degrees; it grows without reset.
     */
    private int rotation = 80;

    public void drawOverlay(Canvas canvas, Paint paint, int leftIndex, int rightIndex) {
        if (GameState.gameOver) {
            canvas.drawBitmap(GameResources.frameBitmap, 40, 160, paint);

            // -1 means there is no number to show.
            if (leftIndex != -1) {
                canvas.drawBitmap(GameResources.leftNumberBitmaps[leftIndex], 67, 185, paint);
            }

            if (rightIndex != -1) {
                canvas.drawBitmap(GameResources.rightNumberBitmaps[rightIndex], 280, 205, paint);
            }

            canvas.drawBitmap(GameResources.gameOverBitmap, 145, 350, paint);
        }

        // While no rank entries have arrived, the wait icon turns 20 degrees more on each draw,
        // about its own center, with its top-left at (200, 300).
        if (GameState.itemQueue.size() == 0) {
            rotation += 20;
            canvas.save();
            canvas.rotate(rotation, GameResources.waitBitmap.getWidth() / 2 + 200, GameResources.waitBitmap.getHeight() / 2 + 300);
            canvas.drawBitmap(GameResources.waitBitmap, 200, 300, paint);
            canvas.restore();
        }
    }

    public boolean onTouch(int x, int y, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            // Returns true only for an ACTION_UP preceded by an ACTION_DOWN since the last
            // release; every other event returns false.
            if (pressed) {
                pressed = false;
                return true;
            }
            pressed = false;
        }
        return false;
    }
}
