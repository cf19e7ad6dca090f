/*
 * Aims a launcher by touch and draws it with a segmented aiming ray. onTouch sets angle, which the
 * point helpers, the rotation in draw and drawRay all read around the same pivot (248, 688). draw
 * stops the ray at the first segment whose point meets a creature in GameWorld.creatures.
 */
package com.elvario;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Cannon {

	private int angle = -90;
	public int barLength = 20;
	public static int maxRange = 95;
	
	public void reset() {
		
	}

	/**
	 * With angle -90 the term is 450 degrees, giving cos 0 and sin 1, so the point is (248, 593):
	 * maxRange straight above the pivot.
	 */
	public float getMaxX() {
		return (float) (248 + Math.cos(Math.PI * (360 - angle) / 180) * maxRange);
	}
	
	public float getMaxY() {
		return (float) (688 - Math.sin(Math.PI * (360 - angle) / 180) * maxRange);
	}
	
	public float getPointX(int distance) {
		return (float) (248 + Math.cos(Math.PI * (360 - angle) / 180) * (barLength + distance));
	}
	
	public float getPointY(int distance) {
		return (float) (688 - Math.sin(Math.PI * (360 - angle) / 180) * (barLength + distance));
	}

	
	public void onTouch(int x, int y,  MotionEvent event) {
		
		// Integer division gives one degree per 7 pixels from x 240, so x 380 yields -70 and x 233
		// yields -91.
		angle = (x - 240) / 7;
		angle -= 90;
		
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			
			break;
		}
		
	}
	
	public void draw(Canvas canvas, Paint paint) {
		
		canvas.drawBitmap(GameResources.baseBitmap, 0.0f, 720 - GameResources.baseBitmap.getHeight(), paint);
		canvas.save();
			canvas.translate(30.0f, 25.0f);
			canvas.save();
				canvas.rotate(angle, 220.0f, 685.0f);
				canvas.drawBitmap(GameResources.baseLaunchBitmap, 230, 660, paint);
			canvas.restore();
		canvas.restore();
		
		boolean hit = false;
		
		// Draw the aiming ray in segments until it touches a creature or leaves the range
		for(int i = 0; i < 50; i++) {
			
			// Segments start 100 out and are spaced 40 apart. The whole > 600 test ends the loop
			// after whole 620 (i = 13), so at most 14 segments are drawn.
			int whole = 100 + i * 40;
			drawRay(canvas, GameResources.paint, whole);
			
			for(int j = 0; j < GameWorld.creatures.size(); j++) {
				
				int other = whole;
				
				if(GameWorld.creatures.get(j).collides(getPointX(other), getPointY(other), barLength, barLength)) {
					hit = true;
					break;
				}
				
			}
			
			if(hit) {
				break;
			}

			if(whole > 600) {
				break;
			}
		}
		
	}
	
	
	
	public void drawRay(Canvas canvas, Paint paint, int distance) {
		
		float centerX = 248.0f;
		float centerY = 660.0f;
		
		canvas.drawLine((float) (centerX + Math.cos(Math.PI * (360 - angle) / 180) * distance), (float) (centerY + 28 - Math.sin(Math.PI * (360 - angle) / 180) * distance),
				(float) (centerX + Math.cos(Math.PI * (360 - angle) / 180) * (barLength + distance)), (float) (centerY + 28 - Math.sin(Math.PI * (360 - angle) / 180) * (barLength + distance)), paint);
	}

	public int getAngle() {
		return angle;
	}
	
}
