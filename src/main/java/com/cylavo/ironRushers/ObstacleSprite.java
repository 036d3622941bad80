/*
 * Animates an obstacle, keeps its hit box height in step with the animation, and settles contact
 * with the player. onUpdate sets hitHeight from the current counter of the variant's
 * CounterSequence before checkCollisions tests a thin box at the obstacle against four player
 * boxes sized by the player's state. A plain touch sets player.dead, while a dashing or frozen
 * player breaks the obstacle instead, spawning buff and debris sprites and queuing stamina.
 * onUpdate also deactivates it behind the camera and spawns one FadeEffectSprite as it nears, and
 * onDraw can blink a hint on level 3.
 */
package com.cylavo.ironRushers;

import android.graphics.RectF;

import com.cylavo.rotboy.buff.BuffGroup;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.Counter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class ObstacleSprite extends CartoonSprite {
	/**
	 * Half-height of the hit box built in checkCollisions. The constructor sets the starting value
	 * per variant, and onUpdate recomputes it before every collision check. For a variant other
	 * than 1 to 3 it stays 0.
	 */
	private int hitHeight;
	private int[] pathFramesA = { 148, 218, 179, 150, 156 };
	/**
	 * pathFramesB is pathFramesA in reverse, so a sequence plays the frames forward and then back.
	 * The C/D and E/F pairs follow the same rule.
	 */
	private int[] pathFramesB = { 156, 150, 179, 218, 148 };
	private ElfCounter pathCounterA = new ElfCounter(pathFramesA, 400, 400);
	private ElfCounter frameCounterA1 = new ElfCounter(new int[] { pathFramesA[0] }, 800, 800);
	private ElfCounter frameCounterA2 = new ElfCounter(new int[] { pathFramesA[4] }, 400, 400);
	private ElfCounter frameCounterA3 = new ElfCounter(pathFramesB, 400, 400);
	/**
	 * Runs four counters in order: the first frame alone, the forward path, the last frame alone,
	 * then the reversed path, which ends on the starting frame. onUpdate matches the current
	 * counter by identity against these fields, so the same instances must be the ones in the
	 * array.
	 */
	private CounterSequence pathHolderA = new CounterSequence(-1, new Counter[] {
			frameCounterA1, pathCounterA, frameCounterA2, frameCounterA3 });

	/**
	 * Variants 2 and 3 reuse this four-stage layout with their own frames. Only the first
	 * counter's arguments differ: 1000 and 700 rather than 800.
	 */
	private int[] pathFramesC = { 160, 165, 167, 176, 215 };
	private int[] pathFramesD = { 215, 176, 167, 165, 160 };
	private ElfCounter pathCounterC = new ElfCounter(pathFramesC, 400, 400);
	private ElfCounter frameCounterC1 = new ElfCounter(new int[] { pathFramesC[0] }, 1000,
			1000);
	private ElfCounter frameCounterC2 = new ElfCounter(new int[] { pathFramesC[4] }, 400, 400);
	private ElfCounter frameCounterC3 = new ElfCounter(pathFramesD, 400, 400);
	private CounterSequence pathHolderC = new CounterSequence(-1, new Counter[] {
			frameCounterC1, pathCounterC, frameCounterC2, frameCounterC3 });

	private int[] pathFramesE = { 210, 198, 187, 212, 190 };
	private int[] pathFramesF = { 190, 212, 187, 198, 210 };
	private ElfCounter pathCounterE = new ElfCounter(pathFramesE, 400, 400);
	private ElfCounter frameCounterE1 = new ElfCounter(new int[] { pathFramesE[0] }, 700, 700);
	private ElfCounter frameCounterE2 = new ElfCounter(new int[] { pathFramesE[4] }, 400, 400);
	private ElfCounter frameCounterE3 = new ElfCounter(pathFramesF, 400, 400);
	private CounterSequence pathHolderE = new CounterSequence(-1, new Counter[] {
			frameCounterE1, pathCounterE, frameCounterE2, frameCounterE3 });

	/**
	 * The world given to the constructor. Spawned effects take it as their scene argument, and it
	 * supplies the sound manager and the level that onDraw reads.
	 */
	private GameWorld layer;
	private GameScene scene;
	/**
	 * Selects the animation, the hit height range and the debris group. Only 1, 2 and 3 are
	 * handled; any other value sets no frame counter here, leaves hitHeight at 0 and spawns no
	 * debris group when broken.
	 */
	private int variant;
	/**
	 * Running sum of every elapsedMillis passed to onUpdate; onDraw takes it modulo 300 to blink
	 * the hint.
	 */
	private float elapsedTime = 0;
	boolean alreadyTriggered = false;

	public ObstacleSprite(GameWorld layer, GameScene scene, int variant) {
		super(layer, scene, ElfType.MEDIUM_SHOT);

		this.layer = layer;
		this.scene = scene;
		this.variant = variant;

		// The starting hitHeight equals what onUpdate gives for each sequence's first counter: 52
		// for variant 1, and 40 for variants 2 and 3.
		if (variant == 1) {
			this.setFrameCounter(pathHolderA);
			hitHeight = 52;
		} else if (variant == 2) {
			this.setFrameCounter(pathHolderC);
			hitHeight = 40;
		} else if (variant == 3) {
			this.setFrameCounter(pathHolderE);
			hitHeight = 40;
		}

		// Each constructed obstacle adds 1 to obstacleCount; onDraw's level-3 hint reads this
		// count.
		this.scene.obstacleCount += 1;
	}

	/**
	 * Delegates to Android's static RectF.intersects, which needs each box's span to overlap the
	 * other's strictly. Boxes that only share an edge do not count as touching.
	 */
	private boolean intersects(RectF r1, RectF r2) {
		return RectF.intersects(r1, r2);
	}

	/**
	 * Settles one update's contact between this obstacle and the player. When the player is
	 * neither dashing nor frozen, a touch kills; when the player is dashing or frozen, a touch
	 * breaks the obstacle. Each test builds four boxes that share one corner at the player's
	 * position and reach out in the four diagonal directions, sized by entries 0 to 3 of a size
	 * table. Any one box overlapping the obstacle box counts as a touch.
	 */
	private void checkCollisions() {
		
		// Thin vertical hit box; its half-height follows the current animation.
		float currentX = this.getX();
		float currentY = this.getY();
		// Example: at x 1000, y 300 with hitHeight 52, the box spans x 998 to 1002 and y 248 to
		// 352, so it is 4 units wide and 104 tall.
		RectF obstacleRect = new RectF(currentX - 2, currentY - hitHeight,
				currentX + 2, currentY + hitHeight);

		float currentPlayerX = this.scene.player.getX();
		float currentPlayerY = this.scene.player.getY();
		// When the player is dashing and frozen at once, this test fails and the dashing branch
		// handles contact, because the frozen branch is an else-if after it.
		if (this.scene.player.isDashing() == false
				&& this.scene.player.isFrozen() == false) {
			// A null key would make this switch throw NullPointerException. Each case picks its
			// pose's size table: C for the running and floor states, D for JUMP1, E for JUMP2, A
			// for the FLY states, F for FALLING, B for ROLLONFLOOR, and G for FALLING2, RUSH3 and
			// FALLING3.
			State curState = (State) this.scene.player.stateMachine.getCurrentKey();
			switch (curState) {
			case RUN:
			case GETONFLOOR:
			case RUNAFTERGOFLOOR:
				// Box 0 spans x-w to x and y to y+h, box 1 spans x to x+w and y to y+h, box 2
				// spans x-w to x and y-h to y, and box 3 spans x to x+w and y-h to y, where w and
				// h are the entry's x and y. The first overlap ends the || chain.
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_C[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_C[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_C[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_C[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_C[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_C[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_C[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_C[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}

				break;
			case JUMP1:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_D[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_D[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_D[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_D[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_D[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_D[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_D[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_D[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}
				break;
			case JUMP2:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_E[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_E[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_E[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_E[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_E[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_E[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_E[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_E[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}

				break;
			case FLY:
			case FLY2:
			case FLY3:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_A[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_A[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_A[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_A[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_A[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_A[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_A[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_A[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}
				break;
			case FALLING:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_F[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_F[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_F[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_F[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_F[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_F[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_F[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_F[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}
				break;
			case ROLLONFLOOR:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_B[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_B[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_B[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_B[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_B[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_B[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_B[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_B[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}
				break;
			case FALLING2:
			case RUSH3:
			case FALLING3:
				if (intersects(new RectF(currentPlayerX
						- LayoutConstants.FRAME_SIZES_G[0].x, currentPlayerY,
						currentPlayerX, currentPlayerY
								+ LayoutConstants.FRAME_SIZES_G[0].y),
						obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_G[1].x,
								currentPlayerY
										+ LayoutConstants.FRAME_SIZES_G[1].y),
								obstacleRect)
						|| intersects(new RectF(currentPlayerX
								- LayoutConstants.FRAME_SIZES_G[2].x,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_G[2].y,
								currentPlayerX, currentPlayerY), obstacleRect)
						|| intersects(new RectF(currentPlayerX,
								currentPlayerY
										- LayoutConstants.FRAME_SIZES_G[3].y,
								currentPlayerX
										+ LayoutConstants.FRAME_SIZES_G[3].x,
								currentPlayerY), obstacleRect)) {
					this.scene.player.dead = true;
				}
				break;
			// Any other State value gets no test, so contact in that pose neither kills nor
			// breaks.
			default:
				break;
			}
			
			// This reads the dead flag, not just this frame's hit, so endRush also fires if
			// dead was already set.
			if ( this.scene.player.dead == true && this.scene.player.rushing == true ) {
				this.scene.player.endRush();
			}
		} else if (this.scene.player.isDashing()) {
			if (intersects(new RectF(currentPlayerX
					- LayoutConstants.FRAME_SIZES_H[0].x, currentPlayerY,
					currentPlayerX, currentPlayerY
							+ LayoutConstants.FRAME_SIZES_H[0].y), obstacleRect)
					|| intersects(new RectF(currentPlayerX, currentPlayerY,
							currentPlayerX + LayoutConstants.FRAME_SIZES_H[1].x,
							currentPlayerY + LayoutConstants.FRAME_SIZES_H[1].y),
							obstacleRect)
					|| intersects(new RectF(currentPlayerX
							- LayoutConstants.FRAME_SIZES_H[2].x,
							currentPlayerY - LayoutConstants.FRAME_SIZES_H[2].y,
							currentPlayerX, currentPlayerY), obstacleRect)
					|| intersects(new RectF(currentPlayerX, currentPlayerY
							- LayoutConstants.FRAME_SIZES_H[3].y,
							currentPlayerX + LayoutConstants.FRAME_SIZES_H[3].x,
							currentPlayerY), obstacleRect)) {

				// The buff group here goes through addToFrame, while the frozen branch uses
				// scene.addChild.
				BuffGroup buffGroup = new BuffGroup(this.layer, this.scene);
				buffGroup.setPosition(getX(), getY());
				buffGroup.addToFrame();

				// The debris group follows the variant: BA for 1, BC for 2 and BCD for 3. Each
				// gets this obstacle as owner and the world and scene as its scene and parent
				// frame, starting at the obstacle's centre.
				if (variant == 1) {
					ObstacleGroupBA emitter = new ObstacleGroupBA(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				} else if (variant == 2) {
					ObstacleGroupBC emitter = new ObstacleGroupBC(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				} else if (variant == 3) {
					ObstacleGroupBCD emitter = new ObstacleGroupBCD(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				}
				// Deactivates the obstacle without returning, so the rest of this branch and of
				// onUpdate still run in this update.
				this.setActive(false);

				this.scene.resetBobAnimation();
				// Each broken obstacle adds SLIDE_DELAY to the pending stamina gain, so hits in a
				// row stack.
				this.scene.player.staminaGainPending += LayoutConstants.SLIDE_DELAY;
				this.layer.getSoundManager().playSound(R.raw.obstaclebroken1);
			}

		} else if (this.scene.player.isFrozen()) {
			if (intersects(new RectF(
					currentPlayerX - LayoutConstants.FRAME_SIZES_I[0].x,
					currentPlayerY, currentPlayerX,
					currentPlayerY + LayoutConstants.FRAME_SIZES_I[0].y),
					obstacleRect)
					|| intersects(new RectF(currentPlayerX, currentPlayerY,
							currentPlayerX + LayoutConstants.FRAME_SIZES_I[1].x,
							currentPlayerY + LayoutConstants.FRAME_SIZES_I[1].y),
							obstacleRect)
					|| intersects(new RectF(currentPlayerX
							- LayoutConstants.FRAME_SIZES_I[2].x,
							currentPlayerY - LayoutConstants.FRAME_SIZES_I[2].y,
							currentPlayerX, currentPlayerY), obstacleRect)
					|| intersects(new RectF(currentPlayerX, currentPlayerY
							- LayoutConstants.FRAME_SIZES_I[3].y,
							currentPlayerX + LayoutConstants.FRAME_SIZES_I[3].x,
							currentPlayerY), obstacleRect)) {

				BuffGroup buffGroup = new BuffGroup(this.layer, this.scene);
				buffGroup.setPosition(getX(), getY());
				this.scene.addChild(buffGroup);

				if (variant == 1) {
					ObstacleGroupBA emitter = new ObstacleGroupBA(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				} else if (variant == 2) {
					ObstacleGroupBC emitter = new ObstacleGroupBC(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				} else if (variant == 3) {
					ObstacleGroupBCD emitter = new ObstacleGroupBCD(this,
							this.layer, this.scene);
					emitter.setPosition(getX(), getY());
					this.scene.addChild(emitter);
				}
				this.setActive(false);
				
				this.scene.resetBobAnimation();
				this.scene.player.staminaGainPending += LayoutConstants.SLIDE_DELAY;
				this.layer.getSoundManager().playSound(R.raw.obstaclebroken1);
				
			}

		}
	}

	/**
	 * Order matters. hitHeight is taken from the counter that is current before super.onUpdate
	 * runs at the end. Collisions then use that height, and the culling and one-time effect checks
	 * read the position afterwards.
	 */
	@Override
	public void onUpdate(float elapsedMillis) {
		this.elapsedTime += elapsedMillis;
		if (variant == 1) {
			// The cast holds because every counter placed in the three sequences is an ElfCounter.
			ElfCounter frameCounter = (ElfCounter) (this.pathHolderA
					.getCurrent());
			if (frameCounter == this.pathCounterA) {
				// Grows with the forward path's progress: 0.5 gives 52 + (int) 3.0 = 55, and 0.9
				// gives 52 + (int) 5.4 = 57, since the cast truncates. At progress 1.0 it reaches
				// the 58 that the hold below uses.
				hitHeight = 52 + (int) (frameCounter.getProgress() * 6);
			} else if (frameCounter == this.frameCounterA1) {
				hitHeight = 52;
			} else if (frameCounter == this.frameCounterA2) {
				hitHeight = 58;
			} else if (frameCounter == this.frameCounterA3) {
				hitHeight = 58 - (int) (frameCounter.getProgress() * 6);
			}
		} else if (variant == 2) {
			ElfCounter frameCounter = (ElfCounter) (this.pathHolderC
					.getCurrent());
			if (frameCounter == this.pathCounterC) {
				// Variants 2 and 3 span 40 to 52. Progress 0.25 gives 40 + (int) 3.0 = 43, and the
				// reverse path subtracts the same 12.
				hitHeight = 40 + (int) (frameCounter.getProgress() * 12);
			} else if (frameCounter == this.frameCounterC1) {
				hitHeight = 40;
			} else if (frameCounter == this.frameCounterC2) {
				hitHeight = 52;
			} else if (frameCounter == this.frameCounterC3) {
				hitHeight = 52 - (int) (frameCounter.getProgress() * 12);
			}
		} else if (variant == 3) {
			ElfCounter frameCounter = (ElfCounter) (this.pathHolderE
					.getCurrent());
			if (frameCounter == this.pathCounterE) {
				hitHeight = 40 + (int) (frameCounter.getProgress() * 12);
			} else if (frameCounter == this.frameCounterE1) {
				hitHeight = 40;
			} else if (frameCounter == this.frameCounterE2) {
				hitHeight = 52;
			} else if (frameCounter == this.frameCounterE3) {
				hitHeight = 52 - (int) (frameCounter.getProgress() * 12);
			}
		}
		checkCollisions();

		// Deactivates the obstacle once its x lies more than 20 units beyond half a screen width
		// to the left of the camera X.
		if (getX() < (scene.getCameraX() - LayoutConstants.SCREEN_SIZE.x / 2 - 20.0f)) {
			this.setActive(false);
		}

		// The first update with x left of cameraX + 380 spawns a FadeEffectSprite at the obstacle.
		// It fires on the very first update if the obstacle starts there, and it also runs in an
		// update where the obstacle was just broken or deactivated.
		if (getX() < (scene.getCameraX() + 380.0f)) {
			if (this.alreadyTriggered == false) {
				alreadyTriggered = true;
				FadeEffectSprite clapEmitter = new FadeEffectSprite(this,
						this.layer, this.scene);
				clapEmitter.setPosition(getX(), getY());
				clapEmitter.addToFrame();
			}
		}

		super.onUpdate(elapsedMillis);
	}

	/**
	 * Draws the obstacle through super.onDraw first. Then, on level 3 while obstacleCount is at
	 * most 3, it overlays a blinking texture at the camera position, chosen by how far ahead of
	 * the player this obstacle is.
	 */
	@Override
	public void onDraw(GL10 gl) {
		super.onDraw(gl);
		if (this.layer.level == 3 && this.scene.obstacleCount <= 3) {
			// There are two bands by x distance ahead of the player: from 175 up to but not
			// including 500 uses one texture pair, and from just over 0 to under 175 uses the
			// other. An obstacle at or behind the player's x, or 500 or more ahead, shows no hint.
			if (this.getX() < this.scene.player.getX() + 500 && this.getX() >= this.scene.player.getX() + 175) {
				// Blinks on a 300 cycle of elapsedTime. For example, 1100 gives 1100 % 300 = 200 >
				// 150 and the first texture, while 1000 gives 100 and the second.
				if ( elapsedTime % 300.0f > 150.0f ) 
					drawTextureAt(gl, 255, this.scene.getCameraX(), this.scene.getCameraY());
				else 
					drawTextureAt(gl, 249, this.scene.getCameraX(), this.scene.getCameraY());
				
			} else if ( this.getX() > this.scene.player.getX() && this.getX() < this.scene.player.getX() + 175 ) {
				if ( elapsedTime % 300.0f > 150.0f ) 
					drawTextureAt(gl, 280, this.scene.getCameraX(), this.scene.getCameraY());
				else 
					drawTextureAt(gl, 285, this.scene.getCameraX(), this.scene.getCameraY());
			}
		}
	}

}
