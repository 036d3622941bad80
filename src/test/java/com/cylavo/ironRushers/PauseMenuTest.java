/*
 * Starts a run in every test through menu slot 1 and the left mode card, then checks how
 * StartScene, the pause pane, opens and closes. helpPane is set first so that no help screen gets
 * in the way. A pause is accepted only after the runner leaves its APPEAR and APPEAR1 states and
 * while the run is not finished, so most tests call pastAppear first. The pause button, the back
 * key and the controller's pause all open the same pane, held in world.pauseMenu. clicked() reads
 * and clears the click sound, so tests call it once to drop earlier clicks.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.ModeSelectScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.module.more.MoreActivity;

/** The pause menu during a run (StartScene): pause, resume, leave, share or more games. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PauseMenuTest {
	private GameHost host;
	private GameWorld world;
	private Rusher runner;

	/** Main menu slot 1, then the left card with the help pane already seen: the run starts. */
	@Before
	public void startRun() {
		host = new GameHost();
		host.runUntil(MenuScene.class, 3000);
		host.tap(686, 100);
		host.runUntil(ModeSelectScene.class, 2000);
		host.activity.gameData.helpPane = 1;
		host.tap(140, 240);
		assertTrue(host.runUntil(GameWorld.class, 2000));
		world = (GameWorld) host.scene();
		runner = world.gameScene.player;
	}

	/** Runs until the runner has appeared, so the pause is allowed. */
	private void pastAppear() {
		// Bounded to 3000 ms of frames; the assert below fails if the runner is still appearing by
		// then.
		for (int t = 0; t < 3000 && appearing(); t += GameHost.FRAME_MS) {
			host.frame();
		}
		assertFalse(appearing());
	}

	private boolean appearing() {
		Enum<?> s = runner.stateMachine.getCurrentKey();
		return s == State.APPEAR || s == State.APPEAR1;
	}

	private SoundPool pool() {
		return (SoundPool) GameHost.field(host.activity.getSoundManager(), "soundPool");
	}

	private boolean clicked() {
		boolean played = shadowOf(pool()).wasResourcePlayed(R.raw.click_button);
		shadowOf(pool()).clearPlayed();
		return played;
	}

	/** Taps the pause button and lets the pane slide in. */
	private StartScene pause() {
		host.tap(22, 22);
		// 1500 ms gives the pane time to finish sliding in.
		host.run(1500);
		assertNotNull(world.pauseMenu);
		return world.pauseMenu;
	}

	@Test
	public void thePauseButtonSlidesThePaneInStopsTheRunAndShowsTheBanner() {
		pastAppear();
		StartScene pane = pause();
		// 400 is the half width once the pane is fully in.
		assertEquals(400f, pane.getHalfWidth(), 0.5f);
		assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
		float x = runner.getX();
		host.run(500);
		// An x that does not change over 500 ms proves the run is stopped while the pane is open.
		assertEquals(x, runner.getX(), 0f);
	}

	@Test
	public void backOrGoingToTheBackgroundOpensThePaneAndBackResumes() {
		pastAppear();
		host.back();
		StartScene pane = world.pauseMenu;
		assertNotNull(pane);
		float x = runner.getX();
		// Back with the pane open clears pauseMenu at once, while the pane object lives on through
		// its slide-out.
		host.back();
		assertNull(world.pauseMenu);
		host.run(1600);
		assertFalse(pane.isLive());
		// After the 1600 ms slide-out the pane is gone and the runner has moved on.
		assertTrue(runner.getX() > x);

		// Going to the background opens the pane, and coming back leaves it open rather than
		// resuming the run.
		host.controller.pause();
		assertNotNull(world.pauseMenu);
		host.controller.resume();
		host.run(200);
		assertNotNull(world.pauseMenu);
	}

	@Test
	public void theResumeButtonSlidesThePaneOutAndTheRunGoesOn() {
		pastAppear();
		StartScene pane = pause();
		clicked();
		float x = runner.getX();
		// Design point of the resume button; it clears pauseMenu at once, with the click sound.
		host.tap(228, 270);
		assertTrue(clicked());
		assertNull(world.pauseMenu);
		// a second tap on the pane as it starts sliding out resumes nothing and pauses nothing
		host.tap(228, 270);
		assertNull(world.pauseMenu);
		host.run(1600);
		assertFalse(pane.isLive());
		assertTrue(runner.getX() > x);
	}

	@Test
	public void theMainButtonLeavesTheRunForModeSelectWithItsMusic() {
		pastAppear();
		assertEquals("music/grass_music.ogg", host.activity.getSoundManager().getMusicPath());
		pause();
		clicked();
		// Design point of the main button; leaving the run swaps the stage track for begin1, which
		// must be playing.
		host.tap(417, 270);
		assertTrue(clicked());
		assertTrue(host.runUntil(ModeSelectScene.class, 500));
		assertEquals("music/begin1.ogg", host.activity.getSoundManager().getMusicPath());
		MediaPlayer music = (MediaPlayer) GameHost.field(host.activity.getSoundManager(), "musicPlayer");
		assertTrue(music.isPlaying());
	}

	@Test
	public void theThirdButtonSharesTheGameOrOpensMoreGames() {
		pastAppear();
		pause();
		clicked();
		// The third button is one of two kinds, a share chooser or the More page, and either is
		// accepted below.
		host.tap(583, 270);
		assertTrue(clicked());
		Intent started = host.nextStartedActivity();
		assertNotNull(started);
		if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
			Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("Have a try! https://market.android.com/details?id=" + host.activity.getPackageName()
					+ "&feature=search_result", send.getStringExtra(Intent.EXTRA_TEXT));
		} else {
			assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void noPauseWhileTheRunnerAppearsOrAfterTheRunEnded() {
		assertTrue(appearing());
		host.tap(22, 22);
		host.back();
		host.controller.pause();
		host.controller.resume();
		host.frame();
		assertNull(world.pauseMenu);

		pastAppear();
		// Marks the run ended; afterwards no pause path may open the pane, and the scene stays the
		// world.
		world.finished = true;
		host.tap(22, 22);
		host.controller.pause();
		host.controller.resume();
		host.frame();
		assertNull(world.pauseMenu);
		assertSame(world, host.scene());
	}

	@Test
	public void anOpenPaneTakesNoSecondPauseAndPassesNoTouchToTheRunner() {
		pastAppear();
		StartScene pane = pause();
		// A second pause press and a background round trip must keep the same pane, not open
		// another.
		host.tap(22, 22);
		host.controller.pause();
		host.controller.resume();
		host.frame();
		assertSame(pane, world.pauseMenu);

		Enum<?> state = runner.stateMachine.getCurrentKey();
		// A press and release that the open pane must swallow: the runner's state stays the same
		// and no jump sound plays.
		host.touch(MotionEvent.ACTION_DOWN, 700, 400);
		host.run(200);
		host.touch(MotionEvent.ACTION_UP, 700, 400);
		host.run(200);
		assertEquals(state, runner.stateMachine.getCurrentKey());
		assertFalse(shadowOf(pool()).wasResourcePlayed(R.raw.dashjump));
	}
}
