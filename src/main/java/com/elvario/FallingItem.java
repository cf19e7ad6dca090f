/*
 * An obstacle drawn with one of the six obstacle bitmaps, chosen at random, that moves 0.8 px
 * right per move() call until x passes 480, after which it is neither drawn nor moved.
 */
package com.elvario;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * An obstacle that drifts to the right across the screen.
 */
public class FallingItem {
    private float x;
    private float y;
    private Random random;
    private boolean finished = false;
    private int bitmapIndex;

    public FallingItem(float x, float y) {
        this.x = x;
        this.y = y;
        random = new Random();
        bitmapIndex = random.nextInt(6);
        // Starts with the bitmap's right edge at the given x, which needs GameResources to have
        // been constructed first.
        this.x -= GameResources.obstacleBitmaps[bitmapIndex].getWidth();
    }

    public void draw(Canvas canvas, Paint paint) {
        if (!isOffScreen()) {
            canvas.drawBitmap(GameResources.obstacleBitmaps[bitmapIndex], x, y, paint);
        }
    }

    public boolean isOffScreen() {
        if (x > 480) {
            // Once set, finished stays true even if x changes.
            finished = true;
        }
        return finished;
    }

    public void move() {
        if (!isOffScreen()) {
            x += 0.8f;
        }
    }

    public float getX() {
        return x;
    }

}
