package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Sprite;

/**
 * Keeps the target scene's camera and local scale in step with the owner's counters and the player.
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
			targetElf.setLocalScale(owner.bonusCounter.getFloatValue(), owner.bonusCounter.getFloatValue());
			lookAt(owner.bgScrollCounter.getX(), owner.bgScrollCounter.getY());
		}
		else if(!owner.bonusCounter.isFinished()){
			targetElf.setLocalScale(owner.bonusCounter.getFloatValue(), owner.bonusCounter.getFloatValue());
			lookAt(owner.player.getX(), owner.player.getY());
		}
		else if(owner.player.flying){
			lookAt(owner.player.getX(), owner.player.getY());
		} 

	}

	/**
	 * Moves the camera so that (x, y) is shown at the screen centre, i.e. getCameraX/Y return it.
	 * It moves the frame as the scroll does, so the half size, the middle height GameScene keeps
	 * new platforms near, stays put. One unit of frame movement shifts the view by
	 * worldX(1, 0) - worldX(0, 0). Runs after the local scale is set, as both depend on it.
	 */
	private void lookAt(float x, float y) {
		targetElf.translate((targetElf.getCameraX() - x) / (targetElf.worldX(1, 0) - targetElf.worldX(0, 0)),
				(targetElf.getCameraY() - y) / (targetElf.worldY(0, 1) - targetElf.worldY(0, 0)));
	}
}
