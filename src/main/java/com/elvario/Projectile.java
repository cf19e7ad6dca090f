/*
 * Moves a sprite outward from a start point along a fixed angle, faster on each step, and draws it
 * rotated to match. draw skips while posX is 0, as it is before the first updatePosition.
 */
package com.elvario;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Projectile {

	private float posX;
	private float posY;
	public boolean active = true;
	private float distance = 0.0f;
	private float velocityY;
	private float startX;
	private float startY;
	private AnimatedSprite sprite;
	private boolean hidden = false;
	private int angle;
	
	public Projectile(float startX, float startY, int angle) {
		this.startX = startX;
		this.startY = startY;
		this.angle = angle;
		sprite = new AnimatedSprite((int) startX, (int) startY, 3, 250, GameResources.bulletBitmap);
	}

	public void step() {
		// Speed grows by 0.3 per step, so distance is 0.3, 0.9, 1.8 and 3.0 after the first four
		// steps.
		velocityY += 0.3;
		distance += velocityY;
		updatePosition();
	}
	
	public void draw(Canvas canvas, Paint paint) {
		
		if(posX == 0.0f || hidden) {
			
		} else {
			canvas.save();
			canvas.translate(-70.0f, 0.0f);
				// Adding 90 means angle -90, which points straight up, gives no rotation.
				canvas.rotate(angle + 90, posX, posY);
				sprite.drawPingPong(canvas, paint, 1.0f);
			canvas.restore();
		}
		
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	public void updatePosition() {
		posX = (float) (startX + 18 + Math.cos(Math.PI * (360 - angle) / 180) * distance);
		posY = (float) (startY + 28 - Math.sin(Math.PI * (360 - angle) / 180) * distance);
		sprite.setPosition((int) posX, (int) posY);
	}

	public float getX() {
		return posX;
	}
	
	public float getY() {
		return posY;
	}
	
	public int getWidth() {
		return sprite.getFrameWidth();
	}
	
	public int getHeight() {
		return sprite.getFrameHeight();
	}
	
	public void deactivate() {
		active = false;
	}
	
	public boolean isActive() {
		return active;
	}
	
}
