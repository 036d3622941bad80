/*
 * Hosts the game. It installs the texture pack, loads the saved GameData, preloads sounds, builds
 * the banner ad and its slide animations, and saves GameData on exit. onInitResources creates the
 * LoadingScene first, then loads the data and the sounds. Banner and leaderboard calls reach
 * Android views only through runOnUiThread, so callers on other threads can use them.
 */
package com.cylavo.ironRushers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.cylavo.rotboy.menu.LoadingScene;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.ScreenInfo;
import talroVel.basic.SettingsStorage;
import talroVel.extend.count.Interpolators;
import talroVel.module.promote.AppInfoManager;
import talroVel.opengl.TextureManager;

public class MainActivity extends BasicGameActivity {

	/**
	 * Null until onInitScene loads it; saveGameData writes back this same object.
	 */
	public GameData gameData;

	/**
	 * RandomPromoteTask treats 1 specially: the prompt is skipped only when this is 1 and
	 * ratePane is 0.
	 */
	public int ratePromptShown = 0;

	
	AdView adView;
	RelativeLayout.LayoutParams bottomCenterParams,bottomRightParams;
	/**动画滚动偏移量*/
	public static int slideOffset;
	Animation slideInAnimation;
	Animation slideOutAnimation;
   

	/**
	 * Called from onInitResources after GameData is loaded; it also calls AppInfoManager.init,
	 * which onCreate calls as well.
	 */
	private void loadSounds() {

		
		AppInfoManager.init(this);
		
		// ResultRestartButton plays R.raw.click_button, which is loaded in this list.
		getSoundManager().preloadSounds(R.raw.dashjump, R.raw.dashjumphigher,
				R.raw.dashland1, R.raw.dashland2, R.raw.dashroll,
				R.raw.dashrun1, R.raw.dashrun2, R.raw.dashsecondjump,
				R.raw.eatcoin, R.raw.groundobjectdown, R.raw.groundobjectup,
				R.raw.obstaclebroken1, R.raw.obstaclebroken2, R.raw.rush1,
				R.raw.rush2, R.raw.downdead, R.raw.fightingvoice,
				R.raw.itembuff, R.raw.deadvoice1, R.raw.brokenrecord,
				R.raw.dashturbo, R.raw.jumphigher, R.raw.startflymode,
				R.raw.dashspeedup,R.raw.click_button);
	}

	/**
	 * The mode int reaches the leaderboard screen as the "mode" intent extra.
	 */
	public void openLeaderboard(int mode){
		Intent i = new Intent(this,LeaderboardsScreenActivity.class);
		i.putExtra("mode", mode);
		startActivity(i);

	}

	@Override
	public void onExit(){
		saveGameData();
	}

	public void saveGameData(){
		SettingsStorage.save(this, gameData);
	}

	/**
	 * Replaces gameData with whatever SettingsStorage returns for GameData, so unsaved changes in
	 * the old object are lost.
	 */
	@Override
	public void onInitScene() {
		gameData = (GameData) SettingsStorage.load(this, GameData.class);

	}

	@Override
	protected void onInitResources() {

		// The scene is set before the data and sounds load.
		scene = new LoadingScene(this);

		onInitScene();
		loadSounds();

	}

	@Override
	protected void onInitConfig() {
		TextureManager.setTexturePack(new GameTextures());
	}

	
	/**
	 * Synchronized on the activity, so concurrent callers post their runnables one at a time.
	 */
	public synchronized void showLeaderboard()
	{
		runOnUiThread(new OpenLeaderboardRunnable(this));
	}
	
	
    public void showBannerBottomRight() {
    	runOnUiThread(new AdShowBottomRight(this));
  }
    public void showBannerBottomCenter() {
    	runOnUiThread(new AdShowBottomCenter(this));
	}
    
    public void hideBanner(){
    	runOnUiThread(new AdHideTask(this));
    }

	/**
	 * The result pane shows the banner bottom-centre, as the pause pane does.
	 */
	public void onResultShown() {
		showBannerBottomCenter();
	}

	/**
	 * Puts the hidden banner on the root layout, above the GL view, so the show and hide calls
	 * act on a view that is on screen.
	 */
	private void addBannerView() {
		getRootLayout().addView(adView);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** advertise modules */

		bottomCenterParams = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottomCenterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		bottomRightParams = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		
		// Create the adView
		adView = new AdView(this, com.google.ads.AdSize.BANNER,
				"YOUR_ADMOB_PUBLISHER_ID");	
		// Starts in the bottom-right spot and hidden, so nothing shows until one of the banner
		// runnables runs.
		adView.setLayoutParams(bottomRightParams);
		adView.setGravity(Gravity.CENTER);

        adView.setVisibility(View.INVISIBLE);
        
        addBannerView();
		
		if (ScreenInfo.getDensityDpi() >= 240){
			slideOffset = 80;
		}else{
			slideOffset = 54;
		}

		// Slides in from slideOffset below its spot up to 0 over 2000 ms, and slideOutAnimation
		// does the reverse.
		slideInAnimation = new TranslateAnimation(0, 0, slideOffset, 0);
		slideInAnimation.setInterpolator(Interpolators.exponential);
		slideInAnimation.setDuration(2000);

		slideOutAnimation = new TranslateAnimation(0, 0, 0, slideOffset);
		slideOutAnimation.setInterpolator(Interpolators.exponential);
		slideOutAnimation.setDuration(2000);

		adView.setAdListener(new AdListenerStub(this));
		
		AppInfoManager.init(this);
		

				
	}





}
