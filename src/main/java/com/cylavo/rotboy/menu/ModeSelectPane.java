/*
 * Builds the mode-selection frame: the drawn ModeSelectLayer plus three leaderboard buttons of 185
 * by 220, placed at x 136, 396 and 656. The middle and right buttons start INVALID unless their
 * best distance already meets its threshold. While a button is still locked, onUpdate checks again
 * every frame and switches it to UNPRESSED once.
 */
package com.cylavo.rotboy.menu;

import com.cylavo.ironRushers.ClickableImageElf;
import com.cylavo.ironRushers.LayoutConstants;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.ElfImageView;

class ModeSelectPane extends Frame {
	final ModeSelectScene owner;
	private ClickableImageElf leftButton = null;
	private ClickableImageElf middleButton = null;
	private ClickableImageElf rightButton = null;
	/**
	 * True while the matching button is INVALID; cleared exactly once, when it unlocks.
	 */
	private boolean middleLocked = true;
	private boolean rightLocked = true;
	
	public ModeSelectPane(ModeSelectScene owner, ModeSelectScene scene) {
		super(scene, ElfType.MEDIUM_SHOT, 0, 0, LayoutConstants.SCREEN_SIZE.x, LayoutConstants.SCREEN_SIZE.y);
		this.owner = owner;
		this.addChild(new ModeSelectLayer(owner, scene, this));
		
		leftButton = new LeftLeaderboardButton(this, scene, this, 
				ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 185, 220);
		leftButton.setPosition(136, 130);
		leftButton.setOnClickListener(new LeftLeaderboardListener(this));
		leftButton.addToFrame();
		
		middleButton = new MiddleLeaderboardButton(this, scene, this, 
				ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 185, 220);
		middleButton.setPosition(396, 130);
		middleButton.setOnClickListener(new MiddleLeaderboardListener(this));
		middleButton.addToFrame();
		
		middleButton.setTextureId(290);
		
		// These thresholds must agree with ModeSelectLayer's lock overlays, or a button and its
		// panel would disagree.
		if(owner.activity.gameData.C3BestDistance >= 500){
			middleLocked = false;
		}
		else{
			middleButton.setStatus(ElfImageView.Status.INVALID);
		}
		
		rightButton = new RightLeaderboardButton(this, scene, this, 
				ElfType.FOREGROUND, ElfType.FOREGROUND_AREA, 185, 220);
		rightButton.setPosition(656, 130);
		rightButton.setOnClickListener(new RightLeaderboardListener(this));
		rightButton.addToFrame();
		
		rightButton.setTextureId(283);
		
		if(owner.activity.gameData.C2BestDistance >= 1000){
			rightLocked = false;
		}
		else{
			rightButton.setStatus(ElfImageView.Status.INVALID);
		}
	}

	@Override
	protected void onUpdate(float delta) {
		// unlock buttons once the required distance has been reached
		if(middleLocked){
			if(owner.activity.gameData.C3BestDistance >= 500){
				middleButton.setStatus(ElfImageView.Status.UNPRESSED);
				middleLocked = false;
			}
		}
		if(rightLocked){
			if(owner.activity.gameData.C2BestDistance >= 1000){
				rightButton.setStatus(ElfImageView.Status.UNPRESSED);
				rightLocked = false;
			}
		}
		super.onUpdate(delta);
	}
}
