/*
 * Art for a magnet-buff pickup. Unlike the other buff sprites, its single frame id comes from the
 * R.drawable resource table rather than a bare number. Its counter is stepped after each base
 * update.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;
import com.cylavo.ironRushers.R;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class MagnetBuffSprite extends CartoonSprite {
	private int[] frameIds = new int[] { R.drawable.magnet_buff };
	private ElfCounter counter = new ElfCounter(frameIds, 1000f, -1f);
	private GameScene stage;
	private GameWorld host;

	public MagnetBuffSprite(GameWorld host, GameScene stage) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		setFrameCounter(counter);
		this.stage = stage;
		this.host = host;
	}

	@Override
	public void onUpdate(float timeInterval) {
		super.onUpdate(timeInterval);
		counter.update(timeInterval);
	}
}
