/*
 * A striped arrow sprite that tracks the player, placed 230 design units right of the rush start
 * point at the player's height. It is drawn through a scissor box spanning from the rush start
 * point to 30 past the player, so only that strip shows. Its scale counter is a two-step sequence:
 * a scale counter held at 1, then a fade from 1 to 0.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.ScreenInfo;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

import javax.microedition.khronos.opengles.GL10;

class FollowClipSprite extends CartoonSprite {
	final ButtonBar owner;

	private int[] frameIds = { R.drawable.arrow_red_striped };
	private ElfCounter frameCounter = new ElfCounter(frameIds, 500 ,500);

    private ElfCounter scaleCounter = new ElfCounter(1,1, 450,450);
    private ElfCounter fadeCounter = new ElfCounter(1f,0f, 50,50);

    /**
     * Chains the scale and fade counters and is installed as the scale counter, so the fade values
     * reach the sprite through setScaleCounter.
     */
    private CounterSequence pulseAnimation = new CounterSequence(new FullCounter[]{ scaleCounter,fadeCounter});

	private GameScene runScene;
	public FollowClipSprite(ButtonBar owner, GameWorld game,GameScene runScene) {
		super(game, runScene, ElfType.MEDIUM_SHOT_ABOVE);
		this.owner = owner;
		this.runScene = runScene;
		setFrameCounter(frameCounter);
		setScaleCounter(pulseAnimation);
	}

	@Override
	public void onUpdate(float dt) {

		// Position is refreshed before super.onUpdate, so the base class advances its counters
		// from the new spot.
		setPosition(runScene.player.rushStartPoint.x+230,runScene.player.getY());
		super.onUpdate(dt);
	}

	@Override
	public void onDraw(GL10 gl) {
		// clip drawing to the strip between the rush start point and the player
		gl.glEnable(GL10.GL_SCISSOR_TEST);

		// Each value is cast to int in design units before scaling to pixels, so fractions drop
		// first; e.g. a 100-unit strip becomes 200 pixels on a screen twice the design width.
		gl.glScissor(
				(int) (runScene.player.rushStartPoint.x - runScene.getHalfWidth() + runScene
						.getCenterX())
						* ScreenInfo.getScreenWidth() / LayoutConstants.SCREEN_SIZE.x,
				(int) (runScene.player.rushStartPoint.y - runScene.getHalfHeight() + runScene
						.getCenterY())
						* ScreenInfo.getScreenHeight() / LayoutConstants.SCREEN_SIZE.y,
				(int) (runScene.player.getX() - runScene.player.rushStartPoint.x + 30.0f) * ScreenInfo.getScreenWidth()
						/ LayoutConstants.SCREEN_SIZE.x,
				ScreenInfo.getScreenHeight() * 100 / LayoutConstants.SCREEN_SIZE.y);
		// Drawing comes after the scissor is set, and it is switched off after, so later sprites
		// are not clipped.
		super.onDraw(gl);
		gl.glDisable(GL10.GL_SCISSOR_TEST);

	}

}
