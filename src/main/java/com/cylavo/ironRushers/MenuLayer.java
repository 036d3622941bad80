/*
 * Full-screen overlay frame that starts with a distance bar and adds a CounterSprite for pause,
 * result, shop or help, each with its own code from 1 to 4.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.opengl.draw.Numbers;

public class MenuLayer extends Frame {
	private GameWorld game;
	@SuppressWarnings("unused")
	private PulseEffect sidebar;
	private int[] numberValues = {499, 471, 455, 473, 505, 497, 502, 454, 480, 482};
	private float[] numberSizes = {20, 14, 20, 20, 20, 20, 20, 20, 20, 20};
	/**
	 * numberValues and numberSizes pair up by index, ten entries each, and Numbers reads them in
	 * UNSIGNED mode.
	 */
	Numbers numbers = new Numbers(numberValues, numberSizes, Numbers.NumberMode.UNSIGNED);
	
	public MenuLayer(GameWorld w) {
		super(w, ElfType.MEDIUM_SHOT_ABOVE, 0, 0, LayoutConstants.SCREEN_SIZE.x, LayoutConstants.SCREEN_SIZE.y);
		this.addChild(new DistanceBarSprite(this, w, this));
		
		game = w;
		sidebar = new PulseEffect(this, game, this);
	}
	
	public void showPause() {
		// Each call adds another child, so two calls add two sprites.
		this.addChild(new CounterSprite(this, game, this, 2));
	}
	
	public void showResult() {
		this.addChild(new CounterSprite(this, game, this, 1));
	}
	
	public void showShop() {
		this.addChild(new CounterSprite(this, game, this, 3));
	}
	
	public void showHelp() {
		this.addChild(new CounterSprite(this, game, this, 4));
	}
	
	public void rebuildSidebar() {
		// The new sidebar is added and placed at (-100, 410); the one made in the constructor is
		// only dropped from the field.
		sidebar = new PulseEffect(this, game, this);
		sidebar.addToFrame();
		sidebar.setPosition(-100, 410);
	}
}
