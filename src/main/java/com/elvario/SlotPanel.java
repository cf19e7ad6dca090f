/*
 * Shows two mode buttons and, when one is tapped, a panel of up to four slots listing
 * GameState.collected (mode 1) or GameState.pending (mode 2). A slot fires GameState.listener when
 * a touch goes down and comes up in that same slot. It sends event 2 with the entry id for
 * collected, or event 5 with id and tag for pending, then removes the entry and closes the panel.
 * Each slot's cross button removes its entry without an event, and draw also shows three miss
 * icons.
 */
package com.elvario;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Slot panel: draws the two list buttons and the opened slot grid, and handles touches on them.
 */
public class SlotPanel {
    private int slotSize;
    private int selectedIndex;
    /**
     * Slot origins in the canvas's unscaled space; slots are drawn under a 0.84 scale, so slot 0
     * appears at about (124, 151).
     */
    private int[] slotX = new int[]{148, 309, 148, 309};
    private int[] slotY = new int[]{180, 180, 346, 346};
    private BounceButton modeOneButton;
    private BounceButton modeTwoButton;
    private BounceButton[] buttons = new BounceButton[4];
    /**
     * 1 shows GameState.collected, and any other value shows GameState.pending.
     */
    public int mode = 1;
    public boolean open;

    public SlotPanel() {
        updateSlotSize();
        modeOneButton = new BounceButton(20, 0, GameResources.button1Bitmap);
        modeTwoButton = new BounceButton(160, 0, GameResources.button2Bitmap);
        // Cross buttons sit above each slot, 70 or 60 to the right by column and 50 or 70 up by
        // row.
        buttons[0] = new BounceButton(slotX[0] + 70, slotY[0] - 50, GameResources.buttonCrossBitmap);
        buttons[1] = new BounceButton(slotX[1] + 60, slotY[1] - 50, GameResources.buttonCrossBitmap);
        buttons[2] = new BounceButton(slotX[2] + 70, slotY[2] - 70, GameResources.buttonCrossBitmap);
        buttons[3] = new BounceButton(slotX[3] + 60, slotY[3] - 70, GameResources.buttonCrossBitmap);
    }

    public void updateSlotSize() {
        // The cast applies before the division, so a width of 481 gives 120.
        slotSize = (int) GameState.screenWidth / 4;
    }

    public void onTouch(int x, int y, MotionEvent motionEvent) {
        if (open) {

            for (int i = 0; i < getSlotCount(); i++) {
                // Cross button i removes entry i of the list the current mode shows.
                if (buttons[i].handleTouch(x, y, motionEvent)) {
                    if (mode == 1) {
                        GameState.collected.remove(i);
                    } else {
                        GameState.pending.remove(i);
                    }
                }
            }

            // Remembers which slot the finger went down in; both modes use the same slot geometry.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (mode == 1) {
                    for (int i = 0; i < getSlotCount(); i++) {
                        if (isInSlot(x, y, i)) {
                            selectedIndex = i;
                        }
                    }
                } else {
                    for (int i = 0; i < getSlotCount(); i++) {
                        if (isInSlot(x, y, i)) {
                            selectedIndex = i;
                        }
                    }
                }
            }

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (mode == 1) {
                    for (int i = 0; i < getSlotCount(); i++) {
                        // Only the slot where the press started fires, so sliding from one slot to
                        // another does nothing.
                        if (isInSlot(x, y, i) && selectedIndex == i) {
                            GameState.listener.onEvent(2, "" + GameState.collected.get(i).getId(), "");
                            open = false;
                            GameState.collected.remove(i);
                        }
                    }
                } else {
                    for (int i = 0; i < getSlotCount(); i++) {
                        if (isInSlot(x, y, i) && selectedIndex == i) {
                            GameState.listener.onEvent(5, "" + GameState.pending.get(i).getId(), GameState.pending.get(i).getTag());
                            open = false;
                            GameState.pending.remove(i);
                        }
                    }
                }
                // Cleared on every release, so a later release needs a fresh press inside a slot.
                selectedIndex = -1;
            }
        }

        // Mode buttons are checked even while the panel is open. Either one closes an open panel,
        // and on a closed panel it opens in its own mode.
        if (modeOneButton.handleTouch(x, y, motionEvent)) {
            if (open) {
                open = false;
            } else {
                open = true;
                mode = 1;
            }
        }
        if (modeTwoButton.handleTouch(x, y, motionEvent)) {
            if (open) {
                open = false;
            } else {
                open = true;
                mode = 2;
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        // The badge counts are the full list sizes, which can exceed the four slots shown.
        modeOneButton.draw(canvas, paint, GameState.collected.size());
        modeTwoButton.draw(canvas, paint, GameState.pending.size());
        // Icons go right to left from x 420: with missCount 1 the icon at 420 is crossed and those
        // at 370 and 320 are not.
        for (int i = 0; i < 3; i++) {
            if (i < GameState.missCount) {
                canvas.drawBitmap(GameResources.kuluBitmaps[1], 320 + (2 - i) * 50, 15, paint);
            } else {
                canvas.drawBitmap(GameResources.kuluBitmaps[0], 320 + (2 - i) * 50, 15, paint);
            }
        }

        if (open) {
            canvas.drawBitmap(GameResources.buttonFrameBitmap, 113, 139, paint);

            if (mode == 1) {
                for (int i = 0; i < getSlotCount(); i++) {
                    // Saved and restored per slot so the 0.84 scale never compounds.
                    canvas.save();
                    canvas.scale(0.84f, 0.84f);
                    // With no bitmap yet under this entry's detail key, the default picture stands
                    // in.
                    if (GameResources.imageMap.get(GameState.collected.get(i).getDetail()) == null) {
                        canvas.drawBitmap(GameResources.userDefaultBitmap, slotX[i], slotY[i], paint);
                    } else {
                        Log.i("msg", "获取的图片大小" + GameState.scaleX + "w=" + ((float) 150 / ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getWidth()) + "y=" + ((float) 150 / ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getHeight()));
                        //绘制图片
                        canvas.save();
                        // Scale factors that fit the image to 150x150, e.g. 0.5 and 0.75 for a
                        // 300x200 image.
                        float scaleW = (float) 150 / ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getWidth();
                        float scaleY = (float) 150 / ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getHeight();

                        // Integer halves of the size difference: a 300x200 image gives (-75, -25).
                        canvas.translate((150 - ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getWidth()) / 2, (150 - ((Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail())).getHeight()) / 2);
                        GraphicsUtil.drawScaled(canvas, paint, slotX[i], slotY[i], scaleW, scaleY, (Bitmap) GameResources.imageMap.get(GameState.collected.get(i).getDetail()));
                        canvas.restore();
                    }
                    canvas.restore();
                }
            } else {

                for (int i = 0; i < getSlotCount(); i++) {
                    canvas.save();
                    canvas.scale(0.84f, 0.84f);
                    if (GameResources.imageMap.get(GameState.pending.get(i).getDetail()) == null) {
                        canvas.drawBitmap(GameResources.userDefaultBitmap, slotX[i], slotY[i], paint);
                    } else {
                        // In mode 2 the loaded bitmap is drawn at its own size.
                        canvas.drawBitmap((Bitmap) GameResources.imageMap.get(GameState.pending.get(i).getDetail()), slotX[i], slotY[i], paint);
                    }
                    canvas.restore();
                }
            }
            for (int i = 0; i < getSlotCount(); i++) {
                // -1 goes in place of a badge count.
                buttons[i].draw(canvas, paint, -1);
            }
        }
    }

    /**
     * The hit box is 0.8 times the default bitmap's size, measured from the slot origin as drawn at 0.84 scale.
     * Its edges are exclusive.
     */
    public boolean isInSlot(int x, int y, int i) {
        // Slot 0's box starts at x 124.32 and y 151.2; with a 100x100 default bitmap it ends at
        // 204.32 and 231.2.
        if (x > slotX[i] * 0.84 && x < slotX[i] * 0.84 + GameResources.userDefaultBitmap.getWidth() * 0.8) {
            if (y > slotY[i] * 0.84 && y < slotY[i] * 0.84 + GameResources.userDefaultBitmap.getHeight() * 0.8) {
                return true;
            }
        }
        return false;
    }

    public void reset() {

    }

    public int getSlotCount() {
        if (mode == 1) {
            // Capped at four because there are only four slot positions.
            return GameState.collected.size() > 4 ? 4 : GameState.collected.size();
        }
        return GameState.pending.size() > 4 ? 4 : GameState.pending.size();
    }

    public int getButtonHeight() {
        return GameResources.button2Bitmap.getHeight();
    }
}
