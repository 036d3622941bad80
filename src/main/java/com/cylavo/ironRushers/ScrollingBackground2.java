/*
 * Scrolls background strips leftwards at a speed taken from game.baseSpeed, wrapping each strip
 * around once it passes -500. Type 1 draws one texture twice and drifts vertically with the
 * player. Types 2 and 3 scroll two independent positions. Type 3 picks a random strip variant on
 * each wrap and places four spinning sprites beside one of the variants.
 */
package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class ScrollingBackground2 extends Sprite {
	private GameWorld game;
	private int layerType;
	private int variantA = 0;
	private int variantB = 0;
	
	private SpinningSpriteB sideSpriteA;
	private SpinningSpriteB sideSpriteB;
	private SpinningSpriteA edgeSpriteA;
	private SpinningSpriteA edgeSpriteB;
	private float scrollX;
	private float scrollX2;
	private float baseY;

	public ScrollingBackground2(GameWorld game, Frame board, Layer stage, int layerType) {
		super(game, board, stage);
		
		this.game = game;
		this.layerType = layerType;
		
		sideSpriteA = new SpinningSpriteB(this, this.game, board, stage);
		sideSpriteB = new SpinningSpriteB(this, this.game, board, stage);
		edgeSpriteA = new SpinningSpriteA(this, this.game, board, stage);
		edgeSpriteB = new SpinningSpriteA(this, this.game, board, stage);
		
		// All four spinning sprites start parked far off screen. They move only when a type-3
		// strip draws the variant they belong to, and otherwise keep their last position.
		sideSpriteA.setPosition(-1000f, -1000f);
		sideSpriteB.setPosition(-1000f, -1000f);
		edgeSpriteA.setPosition(-1000f, -1000f);
		edgeSpriteB.setPosition(-1000f, -1000f);
		
		sideSpriteA.addToFrame();
		sideSpriteB.addToFrame();
		edgeSpriteA.addToFrame();
		edgeSpriteB.addToFrame();
		
		scrollX = LayoutConstants.SCREEN_SIZE.x / 2.0F;
		// The second strip starts 1000 ahead. Types 2 and 3 wrap both strips by 2000, so they stay
		// 1000 apart and tile a 2000-wide cycle.
		scrollX2 = scrollX + 1000;
		
		if (this.layerType == 1) {
			baseY = LayoutConstants.SCREEN_SIZE.y * 3.0F / 4.0F - 100.0F;
		} else if (this.layerType == 2 || this.layerType == 3) {
			baseY = LayoutConstants.SCREEN_SIZE.y / 2.0F;
		} 
	}

	@Override
	public void onUpdate(float elapsedTime) {
		// Horizontal scroll is game.baseSpeed times frame time / 10000.
		float distance = (game.baseSpeed * elapsedTime)/10000;
		scrollX -= distance;
		scrollX2 -= distance;
		
		// Type 1 wraps by 999, the same spacing as its second draw at scrollX + 999, so the two
		// copies join seamlessly.
		if (layerType == 1) {
			if (scrollX < -500) {
				scrollX += 999; 
			}
			
			// Inside the 254 to 266 band, baseY follows verticalSpeed freely. Outside it, baseY
			// moves only back toward the band: above 266 with positive speed, or below 254 with
			// negative speed.
			if (game.onGround) {
				if (baseY < 266 && baseY > 254) {
					baseY -= game.verticalSpeed/10;
				} else if (baseY > 266 && game.verticalSpeed > 0 || baseY < 254 && game.verticalSpeed < 0) {
					baseY -= game.verticalSpeed/10;
				}
			}
		} else if (layerType == 2) {
			if (scrollX < -500) {
				scrollX += 2000; 
			}
			
			if (scrollX2 < -500) {
				scrollX2 += 2000; 
			}
		} else if (layerType == 3) {
			// Each wrap picks variant 0 or 1 with even chance for the strip that just wrapped.
			if (scrollX < -500) {
				scrollX += 2000;
				variantA = (int) (Math.random() * 2);
			}
			
			if (scrollX2 < -500) {
				scrollX2 += 2000; 
				variantB = (int) (Math.random() * 2);
			}
		}
	}
	
	@Override
	public void onDraw(GL10 gl) {
		if (layerType == 1) {
			drawTextureAt(gl, 143, scrollX, baseY);
			drawTextureAt(gl, 143, scrollX + 999, baseY);
		} else if (layerType == 2) {
			drawTextureAt(gl, 135, scrollX, baseY); 
			drawTextureAt(gl, 132, scrollX2, baseY); 
		} else if (layerType == 3) {
			// Variant 1 of the first strip and variant 0 of the second strip use texture 137, and
			// only those two cases reposition the spinning sprites relative to the strip.
			if (variantA == 0) { 
				drawTextureAt(gl, 139, scrollX, baseY);
			} else {
				drawTextureAt(gl, 137, scrollX, baseY); 
				sideSpriteA.setPosition(scrollX - 263, baseY - 62); 
				edgeSpriteA.setPosition(scrollX + 220, baseY - 19); 
			}
			
			if (variantB == 0) { 
				drawTextureAt(gl, 137, scrollX2, baseY); 
				sideSpriteB.setPosition(scrollX2 - 263, baseY - 62); 
				edgeSpriteB.setPosition(scrollX2 + 220, baseY - 19); 
			} else {
				drawTextureAt(gl, 139, scrollX2, baseY); 
			}
		}
	}
}
