/*
 * Models one walking figure tied to a RankEntry. update moves it right by a per-type step and
 * makes figures whose userLevels entry is 1 hop on a timer. draw renders the figure, its random
 * extras and, after setDying, a death animation. Type 15, drawn with two spinning wheels, is used
 * only when the entry's isFlag is true. Three ElapsedTimers pace the hops, the blood frames and
 * the end of dying, which sets offscreenSeen.
 */
package com.elvario;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Enemy {

	private int posX;
	private int posY;
	private AnimatedSprite sprite;
	private RankEntry game;
	private ElapsedTimer hitTimer;
	private ElapsedTimer dyingTimer;
	private ElapsedTimer idleTimer;
	private float scale = 1.0f;
	private int hitInterval = 1000;
	/**
	 * 1 means the figure is on the ground and 2 means a hop is running; within a hop, phase 1
	 * rises and phase 2 falls.
	 */
	private int state = 1;
	private int phase = 1;
	private int velocity = 1;
	private int acceleration = 1;
	private int offsetY;
	private int type;
	private int rotation;
	private int shakeOffset;
	private boolean dying = false;
	private Random random;
	private int variant;
	private int petIndex;
	private int accessoryIndex;
	/**
	 * Milliseconds after setDying before draw sets offscreenSeen.
	 */
	private int shotInterval = 1400;
	private int animMode;
	private boolean offscreenSeen = false;
	
	public Enemy(int left, int top, RankEntry game) {
		// -1 means no blood frame has been shown yet; while dying, update advances it to 0 and
		// then 1.
		this.frame = -1;
		this.posX = left;
		this.posY = top;
		this.game = game;
		random = new Random();
		
		if(game.isFlag()) {
			type = 15;
			rotation = random.nextInt(760);
		} else {
			type = random.nextInt(15);
		}
		variant = random.nextInt(2);
		
		// Each extra appears with a one in four chance; -1 marks none.
		if(random.nextInt(4) == 0) {
			petIndex = random.nextInt(GameResources.walkTextBitmaps.length);
		} else {
			petIndex = -1;
		}
		
		if(random.nextInt(4) == 0) {
			accessoryIndex = random.nextInt(GameResources.hitTextBitmaps.length);
		} else {
			accessoryIndex = -1;
		}
		
		// Only value 0 shows the blood animation.
		animMode = random.nextInt(4);
		
		posX -= GameResources.userBitmaps[type].getWidth() / GameResources.userLevels[type];
		sprite = new AnimatedSprite(posX, posY, GameResources.userLevels[type], 170, GameResources.userBitmaps[type]);
		hitTimer = new ElapsedTimer();
		dyingTimer = new ElapsedTimer();
		idleTimer = new ElapsedTimer();
		
	}
	
	public void update() {
		if(dying) {
			// hasElapsed runs first and restarts its interval even when frame is already 1, so
			// frame steps -1, 0, 1 at 75 ms intervals and then stays at 1.
			if(idleTimer.hasElapsed(75) && frame < 1) {
				frame++;
			}
		} else {
			// Hopping types move right only while a hop runs (state 2); every other type moves on
			// each update.
			if(GameResources.userLevels[type] == 1 && !game.isFlag()) {
				if(hitTimer.hasElapsed(hitInterval)) {
					state = 2;
				}
				if(state == 2) {
		
					if(phase == 1) {
						// Trace from the initial values: acceleration, velocity and offsetY become
						// 2, 3, -3, then 3, 6, -9, then 4, 10, -19. Velocity is then no longer
						// below 10, so phase 2 begins with velocity 10. Later hops start from 0
						// after the reset and rise -1, -4, -10, -20.
						if(offsetY > -100 && velocity < 10) {
							acceleration += 1;
							velocity += acceleration;
							offsetY -= velocity;
						} else {
							velocity = 10;
							phase = 2;
						}
					}
					if(phase == 2) {
						
						// Continuing the trace in the same update: -19 + 10 is below 0, so the
						// values become 3, 13, -6. On the next update -6 + 13 is not below 0, so
						// the hop ends and every value returns to the ground state.
						if(offsetY + velocity < 0 && velocity > 0) {
							acceleration -= 1;
							velocity += acceleration;
							offsetY += velocity;
						} else {
							acceleration = 0;
							velocity = 0;
							offsetY = 0;
							phase = 1;
							state = 1;
							// Restarting the timer here makes the next hop wait a full hitInterval
							// counted from landing.
							hitTimer.reset();
						}
						
					}
					posX += GameResources.userScales[type];
					
				} 
			} else {
				posX += GameResources.userScales[type];
			}
			
			sprite.setPosition(posX, posY);
			
		}
	}
	
	private int frame;
	
	public void draw(Canvas canvas, Paint paint) {
		
		// Outside x -300 to 1000 nothing is drawn until offscreenSeen is set; after that the range
		// is ignored.
		if((posX > -300 && posX < 1000) || offscreenSeen) {
			
			if(game.isFlag()) {
				sprite.drawForward(canvas, paint, 1.0f);
				drawSpinner(canvas, paint, posX + 18, posY + 110);
				drawSpinner(canvas, paint, posX + 72, posY + 110);
			} else {
				
				canvas.save();
				// offsetY raises everything drawn until the matching restore, including the id
				// text. collides does not use it, so the hit box stays at ground level.
				canvas.translate(0.0f, offsetY);
				
				canvas.drawText(game.getId() + "", posX + sprite.getFrameWidth() / 3, posY, paint);
				
				if(!dying) {
					if(GameResources.userLevels[type] == 1) {
						canvas.drawBitmap(GameResources.userBodyBitmap, posX, posY + sprite.getFrameHeight() - 13, paint);
					}
					sprite.drawForward(canvas, paint, 1.0f);
					if(GameResources.userLevels[type] == 3) {
						canvas.drawBitmap(GameResources.headBitmaps[type], sprite.getX() + sprite.getFrameWidth() - GameResources.headBitmaps[type].getWidth() - 15, sprite.getY(), paint);
					}
				} else {
					
					if(GameResources.userLevels[type] != 1 && GameResources.userLevels[type] != 3) {
						sprite.drawForward(canvas, paint, 1.0f);
					} else {
					
						if(GameResources.userLevels[type] == 1) {
							canvas.drawBitmap(GameResources.userBodyBitmap, posX, posY + sprite.getFrameHeight() - 10, paint);
							
							if(variant == 0) {
								canvas.save();
								// A new random tilt of 0 to 39 degrees on each draw makes the part
								// jitter. Since variant is 0 or 1, exactly one of the two branches
								// draws it.
								canvas.rotate(-random.nextInt(40), posX + sprite.getFrameWidth() / 2 - 2, posY + sprite.getFrameHeight() / 2);
									sprite.drawForward(canvas, paint, 1.0f);
								canvas.restore();
							}
							
							if(variant == 1) {
								// Grows by 20 on every draw, so the part slides steadily down
								// while dying.
								shakeOffset += 20;
								
								canvas.save();
								canvas.translate(0.0f, shakeOffset);
									sprite.drawForward(canvas, paint, 1.0f);
								canvas.restore();
							}
						}
						
						if(GameResources.userLevels[type] == 3) {
							sprite.drawForward(canvas, paint, 1.0f);
							if(variant == 0) {
								canvas.save();
								canvas.rotate(-random.nextInt(40), sprite.getX() + sprite.getFrameWidth() - GameResources.headBitmaps[type].getWidth() - 15 + GameResources.headBitmaps[type].getWidth() / 2, sprite.getY() + GameResources.headBitmaps[type].getHeight() / 2);
									canvas.drawBitmap(GameResources.headBitmaps[type], sprite.getX() + sprite.getFrameWidth() - GameResources.headBitmaps[type].getWidth() - 15, sprite.getY(), paint);
								canvas.restore();
							}
							
							if(variant == 1) {
								shakeOffset += 20;
								
								canvas.save();
								canvas.translate(0.0f, shakeOffset);
									canvas.drawBitmap(GameResources.headBitmaps[type], sprite.getX() + sprite.getFrameWidth() - GameResources.headBitmaps[type].getWidth() - 15, sprite.getY(), paint);
								canvas.restore();
							}
						}
					}
				}
				
				
				canvas.restore();
			}
			
			if(!dying) {
				if(petIndex != -1 && posX + sprite.getFrameWidth() > 150) {
					canvas.drawBitmap(GameResources.walkTextBitmaps[petIndex], posX + sprite.getFrameWidth() / 6 * 5, posY + GameResources.userBitmaps[type].getHeight() / 3 - GameResources.walkTextBitmaps[petIndex].getHeight() + GameResources.walkTextOffsets[petIndex], paint);
				}
			} else {
				if(accessoryIndex != -1 && GameResources.userLevels[type] != 3 && GameResources.userLevels[type] != 1) {
					canvas.drawBitmap(GameResources.hitTextBitmaps[accessoryIndex], posX + sprite.getFrameWidth() / 6 * 5, posY + GameResources.userBitmaps[type].getHeight() / 3 - GameResources.hitTextBitmaps[accessoryIndex].getHeight() + GameResources.hitTextOffsets[accessoryIndex], paint);
				}

				// The blood bitmap holds two frames side by side: the clip shows half its width,
				// and frame 0 or 1 shifts the bitmap so the left or right half appears.
				if(animMode == 0 && frame != -1) {
					canvas.save();
					canvas.translate(-20.0f, -10.0f);
						canvas.clipRect(posX + GameResources.userXs[type], posY + GameResources.userYs[type], posX + GameResources.userXs[type] + GameResources.bloodBitmap.getWidth() / 2, posY + GameResources.userYs[type] + GameResources.bloodBitmap.getHeight());
						canvas.drawBitmap(GameResources.bloodBitmap, posX + GameResources.userXs[type] - frame * GameResources.bloodBitmap.getWidth() / 2, posY + GameResources.userYs[type], paint);
					canvas.restore();
				}
				
				// The timer is checked only on draws that reach this line, so the flag is set on
				// the first such draw after 1400 ms.
				if(dyingTimer.hasElapsed(shotInterval)) {
					offscreenSeen = true;
				}
			}

		}
			
	}

	public void drawSpinner(Canvas canvas, Paint paint, int x, int y) {
		// Both wheels share rotation, which grows by 10 per call, so each draw turns them 20
		// degrees and the second wheel stays 10 degrees ahead of the first.
		rotation += 10;
		canvas.save();
			canvas.rotate(rotation, x + GameResources.wheelBitmap.getWidth() / 2, y + GameResources.wheelBitmap.getHeight() / 2);
			canvas.save();
				canvas.drawBitmap(GameResources.wheelBitmap, x, y, paint);
			canvas.restore();
		canvas.restore();
	}
	
	
	public void setDying(boolean dying) {
		dyingTimer.reset();
		this.dying = dying;
	}

	public boolean collides(float x, float y, int width, int height) {
		return GraphicsUtil.intersects(x, y, width, height, posX, posY, sprite.getFrameWidth(), sprite.getFrameHeight());
	}

	public int getSpriteX() {
		return sprite.getX();
	}
	
	public RankEntry getGame() {
		return game;
	}
	
	public int getType() {
		return type;
	}
	
	public boolean isDying() {
		return dying;
	}

	public boolean isOffscreenSeen() {
		return offscreenSeen;
	}
	
}
