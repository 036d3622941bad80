/*
 * Draws two HUD indicators each frame, one at owner.rightButtonX and one at owner.leftButtonX,
 * both at height 80. Each texture is chosen from game.finished and the player state in
 * game.gameScene.player. onUpdate advances counter by dt. While the player is rushing, onDraw
 * reads counter to show a countdown on the right indicator and replaces counter whenever it
 * finishes. The owner scene supplies only the two x positions.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Sprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

class CounterStatusSprite extends Sprite {
	/**
	 * Every counter built here gets these entries, and counter.getIntValue is passed to
	 * drawTextureAt, so the entries serve as texture ids.
	 */
	private int[] counterFrames = {
		493, 494, 498, 506, 470
	};
	private ElfCounter counter = new ElfCounter(counterFrames, 0.0F, 0.0F);
	private GameWorld game;
	final ControlSelectScene owner;

	public CounterStatusSprite(ControlSelectScene owner, GameWorld s, Frame f) {
		super(s, f, ElfType.FOREGROUND);
		this.owner = owner;
		game = s;
	}

	@Override
	public void onUpdate(float dt) {
		counter.update(dt);

		super.onUpdate(dt);
	}

	@Override
	public void onDraw(GL10 gl) {
		// For the right indicator, a finished game or either appear state takes precedence over
		// rushing.
		if (game.finished
				|| game.gameScene.player.stateMachine.getCurrentKey() == State.APPEAR
				|| game.gameScene.player.stateMachine.getCurrentKey() == State.APPEAR1) {
			drawTextureAt(gl, 468, owner.rightButtonX, 80.0F);

		} else if (!game.gameScene.player.rushing) {
			// Stamina below JUMP_DELAY selects the same texture as flying.
			if (game.gameScene.player.flying || game.gameScene.player.stamina < LayoutConstants.JUMP_DELAY) {
				drawTextureAt(gl, 468, owner.rightButtonX, 80.0F);

			} else {
				drawTextureAt(gl, 492, owner.rightButtonX, 80.0F);

			}
		} else {
			// On the frame that rebuilds the counter, nothing is drawn on the right. Only the
			// second term of time depends on velocity: for example, GROUND_Y 100, WORLD_SIZE.y
			// 1000 and velocity 50 give 100 + 100 = 200.
			if (counter.isFinished()) {
				// restart the countdown animation with a duration derived from the current velocity
				float time = LayoutConstants.GROUND_Y * 1000 / LayoutConstants.WORLD_SIZE.y + LayoutConstants.GROUND_Y * LayoutConstants.GROUND_Y * 1000
						/ LayoutConstants.WORLD_SIZE.y / 2 / game.velocity;
				counter = new ElfCounter(counterFrames, time, time);

			} else {
				if (!counter.isFinished()) {
					drawTextureAt(gl, 469, owner.rightButtonX, 80.0F);
					drawTextureAt(gl, counter.getIntValue(), owner.rightButtonX, 80.0F);
				}
			}
		}

		// jumpStage 2 or more picks between 487 and 466, and lower values pick between 491 and
		// 496. The appear states count only in the lower pair. Dashing selects the first texture
		// of either pair, while low stamina matters only for the first pair.
		if (game.gameScene.player.jumpStage >= 2) {
			if (game.finished) {
				drawTextureAt(gl, 487, owner.leftButtonX, 80.0F);

			} else {
				if (game.gameScene.player.flying || game.gameScene.player.dashing
						|| game.gameScene.player.stamina < LayoutConstants.JUMP_DELAY) {
					drawTextureAt(gl, 487, owner.leftButtonX, 80.0F);

				} else {
					drawTextureAt(gl, 466, owner.leftButtonX, 80.0F);

				}
			}
		} else {
			if (game.finished
					|| game.gameScene.player.stateMachine.getCurrentKey() == State.APPEAR
					|| game.gameScene.player.stateMachine.getCurrentKey() == State.APPEAR1) {
				drawTextureAt(gl, 491, owner.leftButtonX, 80.0F);

			} else {
				if (game.gameScene.player.flying || game.gameScene.player.dashing) {
					drawTextureAt(gl, 491, owner.leftButtonX, 80.0F);

				} else {
					drawTextureAt(gl, 496, owner.leftButtonX, 80.0F);

				}
			}
		}

		super.onDraw(gl);
	}
}
