/*
 * Scrolls scenery leftward by game.baseSpeed*dt/3000 per update, in one of two layouts chosen by
 * the constructor argument. Layout 2 keeps two images 1000 apart at screen centre and moves each
 * one 2000 to the right once it passes -500. Layout 1 draws a repeating run of pieces around
 * leftX, where phase picks the pattern. When a pattern has scrolled far enough, leftX jumps
 * forward so the pieces on screen stay put while phase moves on: phase 2 always returns to 1, and
 * phases 1 and 3 pick 2 or 3 at random. baseY follows game.verticalSpeed while game.onGround is
 * true. Any other layout value scrolls but draws nothing.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Sprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class ScrollingBackdrop extends Sprite {
	private GameWorld game;

	/**
	 * counter.getIntValue is drawn as a texture id, so these entries serve as texture ids.
	 */
	private int[] counterFrames = { 154, 188, 172 };

	private ElfCounter counter = new ElfCounter(counterFrames, 300.0F, Float.MAX_VALUE);

	/**
	 * Random 0 or 1, redrawn on each change out of phase 1 or 3: 0 leads to phase 2 and 1 leads to
	 * phase 3.
	 */
	int variant = 0;

	/**
	 * In layout 1 this is 1, 2 or 3 and selects the pattern onDraw draws at leftX.
	 */
	private int phase;
	private int layout;
	private float leftX;
	private float rightX;
	private float baseY;
	/**
	 * Read only in phases 2 and 3. The value 1 means the previous phase was 1, so the 152 group it
	 * left is drawn to the left. The value 2 means a 217 piece is drawn one PICKUP_POSITION_B.x to
	 * the left.
	 */
	private int sideFlag;

	public ScrollingBackdrop(GameWorld s, Frame f, Layer k, int l) {
		super(s, f, k);
		game = s;

		layout = l;
		if (layout == 1) {
			leftX = 229.0F;
			baseY = 80.0F;
		} else if (layout == 2) {
			// Only layout 2 sets rightX, starting 1000 to the right of leftX. In layout 1, rightX
			// scrolls but is never drawn.
			leftX = LayoutConstants.SCREEN_SIZE.x / 2 ;
			rightX = LayoutConstants.SCREEN_SIZE.x / 2 + 1000;
			baseY = LayoutConstants.SCREEN_SIZE.y / 2;
		}

		phase = 1;
		sideFlag = 2;

	}

	@Override
	public void onUpdate(float dt) {
		counter.update(dt);

		// Both edges scroll by an amount proportional to dt. For example, baseSpeed 300 and dt 16
		// move them 1.6 units.
		float dist = game.baseSpeed * dt / 3000.0F;
		leftX -= dist;
		rightX -= dist;

		if (layout == 1) {
			if (game.onGround) {
				// baseY moves against verticalSpeed at a third of its rate while strictly inside 0
				// to 160. Outside that range it moves only back toward it. At exactly 0 or 160
				// neither branch matches, so baseY stays put.
				if (baseY < 160.0F && baseY > 0) {
					baseY -= game.verticalSpeed / 3.0F;

				} else if (baseY > 160.0F && game.verticalSpeed > 0
						|| baseY < 0 && game.verticalSpeed < 0) {
					baseY -= game.verticalSpeed / 3.0F;

				}
			}

			if (phase == 1) {
				// Adding (A.x+B.x)/2 puts leftX where phase 1 drew its right 217 piece. Phases 2
				// and 3 draw a 217 there, and with sideFlag 1 they draw the old 152 group at
				// leftX-(A.x+B.x)/2, so nothing on screen moves.
				if (leftX + LayoutConstants.PICKUP_POSITION_A.x / 2 + LayoutConstants.PICKUP_POSITION_B.x < LayoutConstants.SCREEN_SIZE.x) {
					variant = (int) (Math.random() * 2);
					if (variant == 0) {
						phase = 2;

					} else {
						phase = 3;

					}
					sideFlag = 1;
					leftX += (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x)
							/ 2;
				}
			} else if (phase == 2) {
				// After the shift, phase 1 draws its 152 group at the new leftX, which is where
				// phase 2 drew it at leftX+(A.x+B.x)/2.
				if (leftX + LayoutConstants.PICKUP_POSITION_B.x / 2 + LayoutConstants.PICKUP_POSITION_A.x < LayoutConstants.SCREEN_SIZE.x) {
					phase = 1;
					sideFlag = 2;

					leftX += (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x)
							/ 2;
				}
			} else if (phase == 3) {
				// Phase 3 draws 217 pieces at leftX and leftX+B.x. Shifting by B.x with sideFlag 2
				// keeps the old left piece at leftX-B.x.
				if (leftX + LayoutConstants.PICKUP_POSITION_B.x / 2 + LayoutConstants.PICKUP_POSITION_B.x < LayoutConstants.SCREEN_SIZE.x) {
					variant = (int) (Math.random() * 2);
					if (variant == 0) {
						phase = 2;

					} else {
						phase = 3;

					}
					sideFlag = 2;

					leftX += LayoutConstants.PICKUP_POSITION_B.x;
				}
			}
		} else if (layout == 2) {
			// A single add of 2000 wraps the image; for example, -501 becomes 1499.
			if (leftX < -500) {
				leftX = leftX + 2000;
			}

			if (rightX < -500) {
				rightX = rightX + 2000;
			}
		}

	}

	@Override
	public void onDraw(GL10 gl) {
		if (layout == 1) {
			if (phase == 1) {
				drawTextureAt(gl, 152, leftX, baseY);
				// The animated frame is drawn twice, 248 to either side of the 152 image and 172
				// above baseY.
				drawTextureAt(gl, counter.getIntValue(), leftX + 248, baseY + 172);
				drawTextureAt(gl, counter.getIntValue(), leftX - 248, baseY + 172);

				drawTextureAt(gl, 217, leftX
						+ (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2, baseY
						- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);
				drawTextureAt(gl, 217, leftX
						- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2, baseY
						- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);

			} else if (phase == 2) {
				drawTextureAt(gl, 217, leftX, baseY
						- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);

				drawTextureAt(gl, 152, leftX
						+ (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2, baseY);
				drawTextureAt(gl, counter.getIntValue(), leftX
						+ (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
						+ 248, baseY + 172);
				drawTextureAt(gl, counter.getIntValue(), leftX
						+ (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
						- 248, baseY + 172);

				if (sideFlag == 1) {
					drawTextureAt(gl, 152, leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2, baseY);
					drawTextureAt(gl, counter.getIntValue(), leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
							+ 248, baseY + 172);
					drawTextureAt(gl, counter.getIntValue(), leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
							- 248, baseY + 172);

				} else {
					drawTextureAt(gl, 217, leftX - LayoutConstants.PICKUP_POSITION_B.x, baseY
							- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);
				}

			} else if (phase == 3) {
				drawTextureAt(gl, 217, leftX, baseY
						- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);
				drawTextureAt(gl, 217, leftX + LayoutConstants.PICKUP_POSITION_B.x, baseY
						- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);

				if (sideFlag == 1) {
					drawTextureAt(gl, 152, leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2, baseY);
					drawTextureAt(gl, counter.getIntValue(), leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
							+ 248, baseY + 172);
					drawTextureAt(gl, counter.getIntValue(), leftX
							- (LayoutConstants.PICKUP_POSITION_A.x + LayoutConstants.PICKUP_POSITION_B.x) / 2
							- 248, baseY + 172);

				} else {
					drawTextureAt(gl, 217, leftX - LayoutConstants.PICKUP_POSITION_B.x, baseY
							- (LayoutConstants.PICKUP_POSITION_A.y - LayoutConstants.PICKUP_POSITION_B.y) / 2);
				}
			}
		} else if (layout == 2) {
			// Layout 2 draws texture 133 at leftX and 129 at rightX, both at screen mid-height.
			drawTextureAt(gl, 133, leftX, baseY);
			drawTextureAt(gl, 129, rightX, baseY);
		}

	}
}
