/*
 * Scene for one run of a level. It keeps the run state that other classes read and write as public
 * fields, builds the background, play, menu and control frames in that order, adds a pause button
 * and restarts music after a delay. The back action goes through popScene, which either leaves a
 * finished run or opens or dismisses the pause menu, and onPause reuses it to open that menu.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Scene;

public class GameWorld extends Scene {
	public boolean paused = false, finished = false;
	public float speedUpRatio = 1.0f, slowDownRatio = 1.0f, speedUpBonus = 0.0f, slowDownAmount = 0.0f,
			speedScale = 1.0f, gravityMultiplier = 1.0f, jumpSpeedMultiplier = 1.0f, magnetMultiplier = 1.0f, scrollMultiplier = 1.0f;
	public int metres = 0, coins = 0;
	public MainActivity activity2;
	public int level;
	public float gravity, jumpSpeed, baseSpeed, velocity, height;
    public boolean onGround;
	public float verticalSpeed;
    public BackgroundLayer backgroundLayer;
    public GameScene gameScene;
    public MenuLayer menu;
    public StartScene pauseMenu;
    
    public GameWorld(MainActivity activity, int lvl) {
    	super(activity);
    	// Textures are registered before the frames and sprites below are built.
    	addTextures(GameTextures.__textures__);
    	activity2 = activity;
    	level = lvl;
    	gravity = 2500;
    	jumpSpeed = LayoutConstants.CAMERA_START.x;
    	baseSpeed = 0;
    	// Both baseSpeed and velocity start at zero.
    	velocity = baseSpeed;
    	height = LayoutConstants.ICON_SIZE_D.y;
    	onGround = false;
    	verticalSpeed = 0;
    	
    	backgroundLayer = new BackgroundLayer(this, level);
    	addFrame(backgroundLayer);
    	gameScene = new GameScene(this, level);
    	addFrame(gameScene);
    	menu = new MenuLayer(this);
    	addFrame(menu);
    	addFrame(new ControlSelectScene(this));
    	
    	// This comes after menu is set, because the button is placed in that frame.
    	ClickableImageElf pauseButton = new ClickableImageElf(this, menu,
    			ElfType.MEDIUM_SHOT, ElfType.BUTTON, 477, 458);
    	pauseButton.setPosition(22, 458);
    	pauseButton.setOnClickListener(new GameEventHandler(this));
    	pauseButton.addToFrame();
    	
    	getSoundManager().stopMusic();
    	getSoundManager().setMusic("");
    	
    	postTaskDelayed(new StageMusicTask(this), 1800);
    	activity2.hideBanner();
    }
    
    @Override
    public synchronized void popScene() {
    	// ignore back while the player is still appearing
    	if ((gameScene != null) &&
    			((gameScene.player.stateMachine.getCurrentKey() == State.APPEAR) ||
    			(gameScene.player.stateMachine.getCurrentKey() == State.APPEAR1)))
    		return;
    	if (finished) {
    		super.popScene();
    		getSoundManager().stopMusic();
    	} else if (pauseMenu == null){
    		pauseMenu = new StartScene(this, this);
            addFrame(pauseMenu);
    	} else {
    		pauseMenu.dismiss();
    		activity2.hideBanner();
    	}
    }
    
    @Override
    public void onPause() {
        // Nothing happens when a pause menu already exists or the run is over; popScene can also
        // return early while the player is appearing, which leaves no menu.
        if (pauseMenu == null && !finished)
        	popScene();
        super.onPause();
    }
}
