/*
 * Shows the end-of-run results overlay. The constructor registers it with the game, adds a
 * backdrop, a board and three buttons, and derives the score from distance and coins. recordBests
 * then updates and saves the per-level bests, and delayed prompt tasks are queued. Each frame, the
 * slide counter sets the overlay's half width, and touches are consumed while recording a tap.
 */
package com.cylavo.ironRushers;

import android.view.MotionEvent;

import talroVel.basic.Element;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.ScreenInfo;
import talroVel.extend.RandomUtil;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.Interpolators;
import talroVel.opengl.draw.Numbers;

public class ResultScreen extends Frame implements Element {
	/**
	 * Ten digit textures with per-digit widths feed a Numbers renderer set to unsigned mode.
	 */
	private int[] digitSprites = {499, 471, 455, 473, 505, 497, 502, 454, 480, 482};
	private float[] digitSizes = {20, 14, 20, 20, 20, 20, 20, 20, 20, 20}; 
	Numbers scoreNumbers = new Numbers(digitSprites, digitSizes, Numbers.NumberMode.UNSIGNED);

	private ElfCounter slideCounter = new ElfCounter(-400, 400, 1500, -1, ElfCounter.Mode.STAY, Interpolators.exponential);
	
	int score = 0;
	int counter;
	int distance;
	int coins;
	boolean beatBestCoins = false;
	boolean beatBestDistance = false;
	boolean beatBestScore = false;
	
	GameWorld game;
	boolean tapped = false;
	
	public ResultScreen(GameWorld game) {
		super(game, ElfType.FOREGROUND_ABOVE);
		this.game = game;
		this.game.addObject(this, ElfType.SHIELDED);
		
		this.game.activity2.onResultShown();
		
		addChild(new ClearBackgroundLayer(this));
		
		addChild(new ResultsBoard(this, game, this));
		
		ClickableImageElf mainMenuButton = new ResultMainButton(this, this.game, this, 
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 275, 258);
		mainMenuButton.setPosition(417f, 70f);
		MainMenuListener mainMenuListener = new MainMenuListener(this);
		mainMenuButton.setOnClickListener(mainMenuListener);
		mainMenuButton.addToFrame();
		
		ClickableImageElf restartButton = new ResultRestartButton(this, this.game, this, 
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 297, 292);
		restartButton.setPosition(228f, 70f);
		RestartListener restartListener = new RestartListener(this);
		restartButton.setOnClickListener(restartListener);
		restartButton.addToFrame();
		
		// A 50% coin flip puts either the share button or the more-games button in the same spot
		// at 583, 70.
		if (RandomUtil.chance(0.5f)) {
			ClickableImageElf shareButton = new ResultShareButton(this, this.game, this, 
					ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 272, 271);
			shareButton.setPosition(583f, 70f);
			ShareListener shareListener = new ShareListener(this);
			shareButton.setOnClickListener(shareListener);
			shareButton.addToFrame();
		} else {
			ClickableImageElf moreButton = new ResultMoreButton(this, this.game, this, 
					ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_AREA, 227, 265);
			moreButton.setPosition(583f, 70f);
			MoreGamesListener moreListener = new MoreGamesListener(this);
			moreButton.setOnClickListener(moreListener);
			moreButton.addToFrame();
		}
		
		// Each metre is worth 4 points plus one per coin; 250 metres and 30 coins give 1030.
		score = (this.game.metres * 4) + this.game.coins;
		counter = 0;
		distance = this.game.metres;
		coins = this.game.coins;
		
		// Must run after score is set, since it compares score with the stored best.
		recordBests();
		
		this.game.postTaskDelayed(new RatePromptRunnable(this), 3000);
		this.game.postTaskDelayed(new RandomPromoteTask(this), 3000);
	}
	
	/**
	 * Each of the three bests for the current level is checked independently, so one run can beat
	 * any combination of them. Each beaten value is stored, its flag is set, and a task is run or
	 * posted. Levels other than 1 to 3 change nothing.
	 */
	private void recordBests() {
		if (game.level ==1) {
			if (game.coins > game.activity2.gameData.C1BestCoins) {
				game.activity2.gameData.C1BestCoins = game.coins;
				game.getActivity().runOnUiThread(new LeaderboardDistanceTask(this));

				beatBestCoins = true;
			} if (game.metres > game.activity2.gameData.C1BestDistance) {
				game.activity2.gameData.C1BestDistance = game.metres;
				// On level 1, a new distance best either posts ShowNoticeTask after 1000, when
				// coins were also beaten, or runs LeaderboardDistanceScoreTask on the UI thread.
				if (beatBestCoins) {
					game.postTaskDelayed(new ShowNoticeTask(this), 1000);
				} else {
					game.getActivity().runOnUiThread(new LeaderboardDistanceScoreTask(this));
				}
				beatBestDistance = true; 
			} if (score > game.activity2.gameData.C1BestScore) {
				game.activity2.gameData.C1BestScore = score;
				beatBestScore = true;
				game.postTaskDelayed(new ShowHelpTask(this), 2000);
			} 
		} else if (game.level ==2) {
			if (game.coins > game.activity2.gameData.C2BestCoins) {
				game.activity2.gameData.C2BestCoins = game.coins;
				game.getActivity().runOnUiThread(new LeaderboardCoinsTask(this));
				beatBestCoins = true;
			} if (game.metres > game.activity2.gameData.C2BestDistance) {
				game.activity2.gameData.C2BestDistance = game.metres;
				game.postTaskDelayed(new ShowRatePaneTask(this), 1000);
				beatBestDistance = true; 
			} if (score > game.activity2.gameData.C2BestScore) {
				game.activity2.gameData.C2BestScore = score;
				game.postTaskDelayed(new ShowResultTask(this), 2000);
				beatBestScore = true;
			}
		} else if (game.level ==3) {
			if (game.coins > game.activity2.gameData.C3BestCoins) {
				game.activity2.gameData.C3BestCoins = game.coins;
				beatBestCoins = true;
				game.getActivity().runOnUiThread(new LeaderboardLevelTask(this));
			} if (game.metres > game.activity2.gameData.C3BestDistance) {
				game.activity2.gameData.C3BestDistance = game.metres;
				beatBestDistance = true;
				game.postTaskDelayed(new ShowShopTask(this), 1000);
			} if (score > game.activity2.gameData.C3BestScore) {
				game.activity2.gameData.C3BestScore = score;
				beatBestScore = true;
				game.postTaskDelayed(new UiThreadTask(this), 2000);
			}
		}
		// Saving happens every time, even when no best changed.
		game.activity2.saveGameData();
	}
	
	@Override
	public void onUpdate(float elapsedTime) {
		slideCounter.update(elapsedTime);
		
		// The half width follows the slide counter, while the half height is 215 on screens up to
		// 480 pixels tall and 230 otherwise.
		if (ScreenInfo.getScreenHeight() <= 480) {
			setHalfSize(slideCounter.getFloatValue(), 215);
		} else {
			setHalfSize(slideCounter.getFloatValue(), 230);
		}
	}
	
	@Override
	public boolean onTouch(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				tapped  = true;
				break;
			}
		}
		return true;
	}
}
