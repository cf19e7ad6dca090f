/*
 * Plays a horizontal sprite sheet of frameCount equal-width frames, one frame per draw call. Both
 * draw methods scale the canvas, clip to one frame at (x, y) and shift the sheet so frameIndex's
 * frame fills the clip. They then step frameIndex when timer.hasElapsed(frameDelay) is true;
 * drawForward loops the frames and drawPingPong bounces them.
 */
package com.elvario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class AnimatedSprite {
    private int x;
    private int y;
    private Bitmap sheet;
    private int frameIndex;
    private int frameDelay;
    private ElapsedTimer timer;
    private int frameWidth;
    private int frameHeight;
    private int frameCount;
    /**
     * 1 steps frames up and any other value steps them down; drawPingPong sets 2.
     */
    private int direction = 1;

    public AnimatedSprite(int x, int y, int frameCount, int frameDelay, Bitmap sheet) {
        this.x = x;
        this.y = y;
        this.frameCount = frameCount;
        this.frameDelay = frameDelay;
        this.sheet = sheet;
        this.timer = new ElapsedTimer();
        // Integer division drops remainder pixels: a 302-wide sheet of 4 frames gives 75.
        frameWidth = sheet.getWidth() / this.frameCount;
        frameHeight = sheet.getHeight();
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void drawForward(Canvas canvas, Paint paint, float factor) {
        float newX = x / factor;
        float newY = y / factor;

        canvas.save();
        // Shifts by half of the sheet's growth under the scale, e.g. factor 2 and a 200x50 sheet
        // translate by (-100, -25).
        canvas.translate(-sheet.getWidth() * (factor - 1) / 2, -sheet.getHeight() * (factor - 1) / 2);
        canvas.scale(factor, factor);
        canvas.clipRect(x, y, x + sheet.getWidth() / frameCount, y + sheet.getHeight());
        // With a 300-wide sheet, 4 frames and frameIndex 2, the sheet starts 150 left of x, so
        // frame 2 fills the clip.
        canvas.drawBitmap(sheet, x - frameIndex * sheet.getWidth() / frameCount, y, paint);
        canvas.restore();

        if (timer.hasElapsed(frameDelay)) {
            frameIndex++;
            if (frameIndex == frameCount) {
                frameIndex = 0;
            }
        }
    }

    public void drawPingPong(Canvas canvas, Paint paint, float factor) {
        float newX = x / factor;
        float newY = y / factor;

        canvas.save();
        canvas.translate(-sheet.getWidth() * (factor - 1) / 2, -sheet.getHeight() * (factor - 1) / 2);
        canvas.scale(factor, factor);
        canvas.clipRect(x, y, x + sheet.getWidth() / frameCount, y + sheet.getHeight());
        canvas.drawBitmap(sheet, x - frameIndex * sheet.getWidth() / frameCount, y, paint);
        canvas.restore();

        if (timer.hasElapsed(frameDelay)) {
            if (direction == 1) {
                frameIndex++;
                if (frameIndex == frameCount) {
                    // With 4 frames the drawn order is 0,1,2,3,3,2,1,0,1…, so the last frame shows
                    // twice and frame 0 once per cycle.
                    direction = 2;
                    frameIndex = frameCount - 1;
                }
            } else {
                frameIndex--;
                if (frameIndex == 0) {
                    direction = 1;
                }
            }
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
