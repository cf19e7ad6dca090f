/*
 * Draws a bitmap button at a fixed top-left position and animates a press on it. handleTouch sets
 * the pressed flag on a down event inside the bounds and clears it on any up event. Each draw call
 * then moves the scale one 0.1 step toward 1.2 while pressed, or back toward 1.0 while released.
 */
package com.elvario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class BounceButton
{
    public BounceButton(int i, int j, Bitmap bitmap)
    {
        pressed = false;
        scale = 1.0F;
        x = i;
        y = j;
        this.bitmap = bitmap;
    }

    /**
     * An overlay of -1 draws no digits; any other value is drawn by drawDigits at the button's
     * top-left corner.
     */
    public void draw(Canvas canvas, Paint paint, int overlay)
    {
        if(pressed)
        {
            // Starting from 1.0, two pressed frames give about 1.1 and then about 1.2. The next
            // frame pins the scale to exactly 1.2.
            if(scale < 1.2000000000000001D)
            {
                scale += 0.10000000000000001D;
            }
            else
            {
                scale = 1.2F;
            }
        }
        else
        if(scale > 1.0F)
        {
            scale -= 0.10000000000000001D;
        }
        else
        {
            scale = 1.0F;
        }
        
        GraphicsUtil.drawScaled(canvas, paint, x, y, scale, scale, bitmap);
        
        if(overlay != -1)
        {
            GraphicsUtil.drawDigits(canvas, paint, x, y, overlay, 1);
        }
    }

    public boolean contains(int i, int j)
    {
        // All four edges are exclusive, so a touch exactly on the bitmap's border counts as
        // outside.
        return i > x && i < x + bitmap.getWidth() && j > y && j < y + bitmap.getHeight();
    }

    public boolean handleTouch(int i, int j, MotionEvent event)
    {
        // Only a release inside returns true, even without a prior press.
        if(event.getAction() == MotionEvent.ACTION_DOWN && contains(i, j))
        {
            pressed = true;
        }
        
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(contains(i, j))
            {
                pressed = false;
                return true;
            }
            pressed = false;
        }
        return false;
    }

    private Bitmap bitmap;
    private int x;
    private int y;
    private boolean pressed;
    private float scale;
}
