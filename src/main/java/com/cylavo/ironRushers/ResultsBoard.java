/*
 * Drives and draws the results tally. Once elapsed passes 2500, onUpdate drains owner.distance and
 * owner.coins toward zero in proportion to dt and rebuilds owner.counter from what has drained.
 * When counter reaches owner.score, all three are set to their final values. onDraw renders six
 * numbers through the single owner.scoreNumbers renderer: the live tally rows and the best coins,
 * distance and score for game.level. After owner.tapped it shows zeros and the final score
 * instead. Markers blink beside each best that owner flags as beaten.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Sprite;
import talroVel.opengl.draw.TextureDraw;

import javax.microedition.khronos.opengles.GL10;

class ResultsBoard extends Sprite {
	/**
	 * onUpdate writes the owner's distance, coins and counter. onDraw reads those values along
	 * with score, tapped and the three beat flags.
	 */
	final ResultScreen owner;

	/**
	 * elapsed sums dt and gates the tally. updateCount counts update calls and drives the
	 * blinking, so blink speed follows the frame rate.
	 */
	private float elapsed = 0, updateCount = 0;
	private GameWorld game;
	
	public ResultsBoard(ResultScreen owner, GameWorld s, Frame f) {
		super(s, f, ElfType.FOREGROUND_ABOVE);
		this.owner = owner;
		game = s;
	}

	@Override
	public void onUpdate(float dt) {
		elapsed += dt;

		updateCount += 1;

		super.onUpdate(dt);
		// The tally holds still until elapsed, summed in the same units as dt, passes 2500.
		if (elapsed > 2500) {
			// Once counter reaches score, the else branch sets all three values exactly. This
			// replaces any overshoot left by the last drain step.
			if (owner.counter < owner.score) {
				if (owner.distance > 0) {
					// Each step removes metres*dt/2000, so a value of metres drains in
					// about 2000 dt units whatever its size.
					owner.distance -= game.metres * dt / 2000;

				} else {
					// A drain step can take distance below zero. The following update sets it to
					// 0.
					owner.distance = 0;
				}

				if (owner.coins > 0) {
					// Coins drain the same way, so all of game.coins drains over about 2000 dt
					// units.
					owner.coins -= game.coins * dt / 2000;

				} else {
					owner.coins = 0;
				}

				// Counter is what has drained so far, with each distance unit worth 4. For
				// example, game.metres 100, distance 40, game.coins 30 and coins 10 give 60*4 + 20
				// = 260.
				owner.counter = (game.metres - owner.distance)
						* 4 + game.coins - owner.coins;

			} else {
				owner.distance = 0;
				owner.coins = 0;
				owner.counter = owner.score;
			}
		}
	}

	@Override
	public void onDraw(GL10 gl) {

		// Before the tap the rows show the live tally; after it they jump to zeros and the final
		// score.
		if (!owner.tapped) {
			// scoreNumbers is one shared renderer, so each setNumber must come just before its own
			// drawTextures or the previous row's value is drawn. Push and pop keep each translate
			// from stacking onto the next. Rows sit at y 354 coins, 312 distance, 270 counter, 228
			// best coins, 186 best distance and 144 best score.
			owner.scoreNumbers.setNumber(owner.distance);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 312.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();
			
			owner.scoreNumbers.setNumber(owner.coins);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 354.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			owner.scoreNumbers.setNumber(owner.counter);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 270.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			// A level outside 1 to 3 leaves scoreNumbers holding the previous row's value, so this
			// row repeats that value.
			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestCoins);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestCoins);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestCoins);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 228.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestDistance);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestDistance);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestDistance);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 186.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestScore);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestScore);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestScore);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 144.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

		} else {
			// After the tap, the distance and coins rows show 0 and the counter row shows score,
			// however far the tally had run.
			owner.scoreNumbers.setNumber(0);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 312.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();
			
			owner.scoreNumbers.setNumber(0);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 354.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			owner.scoreNumbers.setNumber(owner.score);
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 270.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestCoins);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestCoins);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestCoins);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 228.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestDistance);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestDistance);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestDistance);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 186.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();

			if (game.level == 1) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C1BestScore);
			} else if (game.level == 2) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C2BestScore);
			} else if (game.level == 3) {
				owner.scoreNumbers.setNumber(game.activity2.gameData.C3BestScore);
			}
			gl.glPushMatrix();
			gl.glTranslatef(660.0F, 144.0F, 0);
			TextureDraw.drawTextures(gl, owner.scoreNumbers.getTextureIds(), owner.scoreNumbers.getPositions());
			gl.glPopMatrix();
		}

		// The coin marker alternates every 50 updates (period 100). The distance and score markers
		// alternate every 20 (period 40), so the coin marker blinks more slowly. Blink speed
		// follows the update rate, not dt.
		if (owner.beatBestCoins) {
			if (updateCount % 100 < 50) {
				drawTextureAt(gl, 274, 690, 228);

			} else {
				drawTextureAt(gl, 244, 690, 228);

			}
		}

		if (owner.beatBestDistance) {
			if (updateCount % 40 < 20) {
				drawTextureAt(gl, 274, 690, 186);

			} else {
				drawTextureAt(gl, 244, 690, 186);

			}
		}

		if (owner.beatBestScore) {
			if (updateCount % 40 < 20) {
				drawTextureAt(gl, 274, 690, 140);

			} else {
				drawTextureAt(gl, 244, 690, 140);

			}
		}
	}
}
