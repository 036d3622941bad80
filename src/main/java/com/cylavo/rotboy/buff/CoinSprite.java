package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;
import com.cylavo.ironRushers.LayoutConstants;
import com.cylavo.ironRushers.R;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

/**
 * Coin collected on touch. Type 1 spins and adds 200 to coins; type 2 bounces and adds 100.
 * Any other type gets no animation and adds nothing.
 */
public class CoinSprite extends CartoonSprite {
	private int[] spinFrames = new int[] { 462, 478, 486, 476, 467, 481 };
	private ElfCounter spinCounter = new ElfCounter(spinFrames, 1000f, -1f);
	private int[] bounceFrames = new int[] { 463, 503, 484, 475, 500, 504 };
	private ElfCounter bounceCounter = new ElfCounter(bounceFrames, 1000f, -1f);

	private GameWorld host;
	private GameScene stage;
	private int tier;

	public CoinSprite(GameWorld host, GameScene stage, int coinType) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		this.host = host;
		this.stage = stage;

		if (coinType == 1) {
			setFrameCounter(spinCounter);
		} else if (coinType == 2) {
			setFrameCounter(bounceCounter);
		}
		tier = coinType;
	}

	private void collectIfTouched() {
		// The hit box reaches 40 each way from the player: an 80 by 80 square.
		if (getX() - stage.player.getX() < 40 && getX() - stage.player.getX() > -40
				&& getY() - stage.player.getY() < 40
				&& getY() - stage.player.getY() > -40) {

			host.getSoundManager().playSoundWithVolume(R.raw.eatcoin, 0.8f);

			if (tier == 1) {
				host.coins += 200;
			} else if (tier == 2) {
				host.coins += 100;
			}

			// Leaves a burst at the coin's spot. It is a separate sprite, so it stays after the
			// coin hides.
			BuffGroup coinEffect = new BuffGroup(host, stage);
			coinEffect.translate(getX(), getY());
			stage.addChild(coinEffect);

			setVisible(false);
		}
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);

		// Hides the coin once it is 20 past the left screen edge. With camera x 400 and screen width
		// 800, that is x < -20.
		if (getX() < stage.getCameraX() - LayoutConstants.SCREEN_SIZE.x / 2 - 20) {
			setVisible(false);
		}
		collectIfTouched();
	}
}
