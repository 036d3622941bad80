/*
 * A slide-in panel holding a background image and two clickable buttons, each given a listener
 * that receives this panel. Each update writes the current point of one of two counter sequences
 * into the frame's half size. While isExiting is false the panel follows inAnimation. Once it is
 * true it follows outAnimation and deactivates itself when that sequence finishes. onReset hides
 * all three children and puts the half size back at (400, 240).
 */
package com.cylavo.ironRushers;

import android.graphics.PointF;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Sprite;
import talroVel.extend.ImageSprite;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfCounter.Mode;
import talroVel.extend.count.FullCounter;
import talroVel.extend.count.Interpolators;

public class ChoicePanel extends Sprite {

	private final Sprite background;
	private final ClickableImageElf leftButton;
	private final ClickableImageElf rightButton;
	private final float panelY = 460;

	GameWorld game;

	 /**
	  * Runs from (400, 240) to (400, 700), matching the background's position; onReset restores
	  * its start point.
	  */
	 private CounterSequence inAnimation = new CounterSequence(
	 new FullCounter[] {
	 new ElfCounter(new PointF(400, 240), new PointF(400, 700),
	 3000,-1,Mode.STAY,Interpolators.exponential)
	 });

	 /**
	  * The reverse path, from (400, 700) back to (400, 240); it is only updated after isExiting is
	  * set.
	  */
	 private CounterSequence outAnimation = new CounterSequence(
	 new FullCounter[] {
			 new ElfCounter(new PointF(400, 700), new PointF(400, 240),
					 3000,3000,Mode.STAY,Interpolators.exponential)
	 });
	/**
	 * Chooses which sequence drives the frame; it stays false unless something outside this class
	 * sets it.
	 */
	boolean isExiting;




	public ChoicePanel(GameWorld game, Frame frame, Layer layer) {
		super(game, frame, layer);
		this.game = game;
		
		background = new ImageSprite(game, this.frame,
                ElfType.BACKGROUND, 0, 0, R.drawable.multi_player);
		background.setPosition(400, 700);
		this.frame.addChild(background);
		leftButton = new ClickableImageElf(game, this.frame, ElfType.MEDIUM_SHOT,
				ElfType.FOREGROUND_AREA, 288, 228);
		
		leftButton.setPosition(280,620);
		
		leftButton.setOnClickListener(new RateResultListener(this));
        this.frame.addChild(leftButton);


		rightButton = new ClickableImageElf(game, this.frame, ElfType.MEDIUM_SHOT,
                ElfType.FOREGROUND_AREA, 253, 235);
		rightButton.setPosition(520, 620);
		
		rightButton.setOnClickListener(new NoThanksListener(this));
        this.frame.addChild(rightButton);

	}

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
			if (isExiting) {
				outAnimation.update(dt);
				this.frame.setHalfSize(outAnimation.getX(),
						outAnimation.getY());
				// Deactivation happens only on the exit path, so the entry animation leaves the
				// panel active.
				if (outAnimation.isFinished()) {
					setActive(false);
				}
			} else {
				inAnimation.update(dt);
				this.frame.setHalfSize(inAnimation.getX(),
						inAnimation.getY());
			}

	}

	@Override
	public void onReset() {
		background.setActive(false);
		leftButton.setActive(false);
		rightButton.setActive(false);
		// Same point as the start of inAnimation, so a reset panel begins the slide from its
		// origin.
		this.frame.setHalfSize(400, 240);
	}
  

}
