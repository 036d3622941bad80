/*
 * Background that scrolls left at a step taken from the GameWorld and wraps its tiles. Mode 1
 * repeats one pair of textures and moves its height with the player's vertical speed. Mode 3 runs
 * two strips that each pick one of two layouts on every wrap. Other modes set no height and draw
 * nothing of their own.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.extend.ContainerSprite;

import javax.microedition.khronos.opengles.GL10;

//the scroll background
public class ScrollingBackground extends ContainerSprite {
	private int mode, leftVariant = 0, rightVariant = 0;
	private float scrollX, scrollX2, baseY;
	private GameWorld game;
	private SpinningSprite leftCloud, rightCloud;
	
	public ScrollingBackground(GameWorld w, Frame f, Layer l, int mode) {
		super(w, f, l);
		this.mode = mode;
		game = w;
		scrollX = (LayoutConstants.SCREEN_SIZE.x / 2f);
		// The second strip starts 1000 further right; only mode 3 wraps or draws it.
		scrollX2 = scrollX + 1000;
		switch (this.mode) {
			case 1:
				baseY = (LayoutConstants.SCREEN_SIZE.y * 2f / 3f) - 100;
			break;
			case 3:
				baseY = LayoutConstants.SCREEN_SIZE.y / 2;
			break;
		}
		
		leftCloud = new SpinningSprite(this, game, f, ElfType.BACKGROUND_ABOVE);
		rightCloud = new SpinningSprite(this, game, f, ElfType.BACKGROUND_ABOVE);
		leftCloud.setPosition(-1000, -1000);
		rightCloud.setPosition(-1000, -1000);
		this.addChild(leftCloud);
		this.addChild(rightCloud);
	}
	
	@Override
	public void onUpdate(float t) {
		// The scroll step grows with baseSpeed and frame time, e.g. baseSpeed 3000 and t 20 gives
		// 10.
		float temp = (game.baseSpeed * t) / 6000;
		scrollX -= temp;
		scrollX2 -= temp;
		switch (mode) {
			case 1:
				// The wrap distance matches the second copy drawn at scrollX + 990, so at -505 the
				// first copy jumps to 485, where the second copy stood.
				if (scrollX < -500) scrollX += 990f;
				if (!game.onGround) {
				} else if (((baseY < 230) && (baseY > 210)) || ((baseY > 230) && (game.verticalSpeed > 0)) || ((baseY < 210) && (game.verticalSpeed < 0))) {
					baseY -= game.verticalSpeed / 6;
				}
			break;
			case 3:
				// Each strip wraps by 2000 on its own and picks variant 0 or 1 afresh.
				if (scrollX < -500) {
					scrollX += 2000;
					leftVariant = (int) (Math.random() * 2);
				}
				if (scrollX2 < -500) {
					scrollX2 += 2000;
					rightVariant = (int) (Math.random() * 2);
				}
			break;
		}
		
		super.onUpdate(t);
	}

	@Override
	public void onDraw(GL10 g) {
		switch(mode) {
			case 1:
				drawTextureAt(g, 134, scrollX, baseY);
				drawTextureAt(g, 257, scrollX - 8, baseY + 221);
				drawTextureAt(g, 134, scrollX + 990f, baseY);
				drawTextureAt(g, 257, scrollX  + 982f, baseY + 221);
			break;
			case 3:
				// Texture 213 always comes with its side's cloud moved to x - 10, baseY + 170,
				// while texture 219 moves no cloud; left variant 1 and right variant 0 give 213.
				if (leftVariant == 0) drawTextureAt(g, 219, scrollX, baseY);
				else {
					drawTextureAt(g, 213, scrollX, baseY);
					leftCloud.setPosition(scrollX - 10, baseY + 170);
				}
					
				if (rightVariant == 0) {
					drawTextureAt(g, 213, scrollX2, baseY);
					rightCloud.setPosition(scrollX2 - 10, baseY + 170);
				} else drawTextureAt(g, 219, scrollX2, baseY);
			break;
		}
		
		super.onDraw(g);
	}
}
