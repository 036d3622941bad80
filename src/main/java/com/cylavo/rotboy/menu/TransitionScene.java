/*
 * Frame whose half-width is animated by one exponential ElfCounter while it enters and by another
 * once startFadeOut is called, while its half-height stays unchanged. onPreUpdate drives whichever
 * counter is active, and when the fade-out finishes it hides and disables the frame. On
 * construction it shows or hides the banner by screen height and adds an image sprite and a
 * HelpPane.
 */
package com.cylavo.rotboy.menu;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.basic.ScreenInfo;
import talroVel.extend.ImageSprite;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.Interpolators;

class TransitionScene extends Frame{
	private ElfCounter fadeInCounter = new ElfCounter(-400f, 400f, 1500, -1f,
			ElfCounter.Mode.STAY, Interpolators.exponential);
	private ElfCounter fadeOutCounter = new ElfCounter(400f, 1200f, 500, 500f,
			ElfCounter.Mode.STAY, Interpolators.exponential);
	/**
	 * Selects which counter onPreUpdate drives; only startFadeOut sets it and nothing resets it,
	 * so the fade-out is one-way.
	 */
	private boolean fading = false;

	final ModeSelectScene owner;

	public TransitionScene(ModeSelectScene scene, Scene parentFrame) {
		super(parentFrame,ElfType.SHIELDED);
		owner=scene;
		// Screens 480 high or less hide the banner; taller ones show it bottom-centre.
		if (ScreenInfo.getScreenHeight() <= 480) {
			scene.activity.hideBanner();
		}else{
			scene.activity.showBannerBottomCenter();
		}
		
		addChild(new ImageSprite(this.scene, this, 241));
		addChild(new HelpPane(this, this.scene, this));
	}
	@Override
	public void onPreUpdate(float delta) {
		if (!fading) {
			fadeInCounter.update(delta);
			// Only the width animates; the current half-height is passed back unchanged.
			setHalfSize(fadeInCounter.getFloatValue(), getHalfHeight());
		} else {
			fadeOutCounter.update(delta);
			setHalfSize(fadeOutCounter.getFloatValue(), getHalfHeight());
			if (fadeOutCounter.isFinished()) {
				this.setVisible(false);
				// Ends the frame too, so its disposal unregisters the HelpPane (HelpPane.onReset).
				this.setEnabled(false);
			}
		}
	}

	public void startFadeOut() {
		fading = true;
		scene.resume();
	}
}
