/*
 * Builds an overlay frame that pauses play. The constructor shows the bottom banner, registers the
 * frame with the scene, adds a background image and three buttons, then pauses the scene, and
 * every touch on the frame is consumed. dismiss undoes this by resuming the scene, removing the
 * frame and clearing parentLayer.pauseMenu. It also sets finished, so onPreUpdate switches from
 * the opening width animation to the closing one and disables the frame when that ends.
 */
package com.cylavo.ironRushers;

import android.view.MotionEvent;

import talroVel.basic.ElfType;
import talroVel.basic.Element;
import talroVel.basic.Frame;
import talroVel.extend.ImageSprite;
import talroVel.extend.RandomUtil;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.Interpolators;

 class StartScene extends Frame implements Element {
	 final  GameWorld parentLayer;

	/**
	 * leftCounter drives the half-width until dismiss and rightCounter after it. Only
	 * rightCounter's finish is checked, to disable the frame.
	 */
	private ElfCounter leftCounter = new ElfCounter(-400, 400,
			1500, -1, ElfCounter.Mode.STAY, Interpolators.exponential);
	private ElfCounter rightCounter = new ElfCounter(400, 1200,
			1500, 1500, ElfCounter.Mode.STAY, Interpolators.exponential);

	private boolean finished = false;

	public StartScene(final GameWorld parentLayer, GameWorld world) {
		super(world, ElfType.SHIELDED);
		this.parentLayer = parentLayer;
		world.activity2.showBannerBottomCenter();

		scene.addObject(this, ElfType.SHIELDED);
		this.addChild(new ImageSprite(scene, this, 248));

		ClickableImageElf resumeButton = new PauseResumeButton(this, scene, this,
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 250, 300);
		resumeButton.setPosition(228, 210);
		resumeButton.setOnClickListener(new ResumeHandler(this));
		resumeButton.addToFrame();

		ClickableImageElf mainMenuButton = new PauseMainButton(this, scene, this,
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 275, 258);
		mainMenuButton.setPosition(417, 210);
		mainMenuButton.setOnClickListener(new MainMenuHandler(this));
		mainMenuButton.addToFrame();
		
		ClickableImageElf shareOrMoreButton;
		// The third slot at x=583 is random: either a share button or a more button, at the same
		// position.
		if (RandomUtil.chance(0.5f)) {
			shareOrMoreButton = new PauseShareButton(this, scene, this,
					ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 272, 271);
			shareOrMoreButton.setPosition(583, 210);
			shareOrMoreButton.setOnClickListener(new ShareHandler(this));
			shareOrMoreButton.addToFrame();
		} else {
			shareOrMoreButton = new PauseMoreButton(this, scene, this,
					ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 227, 265);
			shareOrMoreButton.setPosition(583, 210);
			shareOrMoreButton.setOnClickListener(new MoreHandler(this));
			shareOrMoreButton.addToFrame();
		}
		
		// Pausing comes after every child is added; dismiss holds the matching resume.
		scene.pause();
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		return true;
	}

	/**
	 * finished is set first so that onPreUpdate turns to rightCounter. The frame then leaves the
	 * scene, and parentLayer's pauseMenu reference is cleared.
	 */
	public void dismiss() {
		finished = true;
		scene.resume();
		scene.removeObject(this);
		parentLayer.pauseMenu = null;
	}

	@Override
	public void onPreUpdate(float elapsedMillis) {
		if (!finished) {
			leftCounter.update(elapsedMillis);
			setHalfSize(leftCounter.getFloatValue(),
					getHalfHeight());
		} else {
			rightCounter.update(elapsedMillis);
			setHalfSize(rightCounter.getFloatValue(),
					getHalfHeight());
			if (rightCounter.isFinished())
				setEnabled(false);
		}
	}
}
