package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Sprite;

/**
 * Keeps the target scene's scale in step with the owner's counters and the player.
 */
class PlayerHudElf extends Sprite {
	final GameScene owner;
	private GameScene targetElf;

	private GameWorld targetView;


	public PlayerHudElf(GameScene owner,GameWorld view, GameScene target) {
		super(view, target, ElfType.FOREGROUND_ABOVE);
		this.owner = owner;
		targetElf = target;
		targetView = view;
	}

	/**
	 * Branches are checked in order. While both counters run, bgScrollCounter's position is used;
	 * with only bonusCounter running, the player's. After both finish, it follows the player only
	 * while flying, else keeps its last values.
	 */
	@Override
	public void onUpdate(float millis) {
		if(!owner.bgScrollCounter.isFinished() && !owner.bonusCounter.isFinished()){
			targetElf.setScale(owner.bgScrollCounter.getX(), owner.bgScrollCounter.getY());
			targetElf.setLocalScale(owner.bonusCounter.getFloatValue(), owner.bonusCounter.getFloatValue());
		}
		else if(!owner.bonusCounter.isFinished()){
			targetElf.setScale(owner.player.getX(), owner.player.getY());
			targetElf.setLocalScale(owner.bonusCounter.getFloatValue(), owner.bonusCounter.getFloatValue());
		}
		else if(owner.player.flying){
			targetElf.setScale(owner.player.getX(), owner.player.getY());
		} 

	}
}
