/*
 * Tests the main menu in Robolectric through a fresh GameHost that toMenu() runs to MenuScene.
 * Menu slots are driven by screen-pixel touches in one column. Results are read from the activity,
 * its sound manager and private fields reached by reflection, such as the music player, the sound
 * pool and the MenuLayer's highlight. Helpers clear state they read (clicked() empties the pool's
 * play record), so call order matters within a test.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adview.AdViewLayout;
import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.OptionsScene;
import com.cylavo.rotboy.menu.ModeSelectScene;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import talroVel.basic.Scene;
import talroVel.basic.SettingsStorage;
import talroVel.basic.SoundData;
import talroVel.basic.SoundManager;
import talroVel.module.more.MoreActivity;

/** Launch, the main menu, exit, background and return, and the ad banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainMenuTest {
	/** The four main menu slots, in screen pixels. */
	private static final int SLOT_X = 686, PLAY_Y = 100, OPTION_Y = 185, SCORES_Y = 285, MORE_Y = 370;

	/**
	 * Set by toMenu(), so each test calls it before using any helper.
	 */
	private GameHost host;

	private Scene toMenu() {
		host = new GameHost();
		// Waits up to 3000 ms for loading to hand over, then runs one extra frame before returning
		// the menu scene.
		assertTrue(host.runUntil(MenuScene.class, 3000));
		host.frame();
		return host.scene();
	}

	private MediaPlayer music() {
		return (MediaPlayer) GameHost.field(host.activity.getSoundManager(), "musicPlayer");
	}

	private boolean clicked() {
		SoundPool pool = (SoundPool) GameHost.field(host.activity.getSoundManager(), "soundPool");
		// Reads and then clears the click record, so each call answers only for what happened
		// since the previous call.
		boolean played = shadowOf(pool).wasResourcePlayed(R.raw.click_button);
		shadowOf(pool).clearPlayed();
		return played;
	}

	private void touch(int action, int y) {
		// Every touch lands in the slot column at x 686; only y picks the slot.
		host.touch(action, SLOT_X, y);
		host.frame();
	}

	@Test
	public void aFirstRunStartsWithDefaultsPreloadsTheSoundsAndPlaysTheMenuMusic() {
		toMenu();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
		GameData data = host.activity.gameData;
		assertEquals(99, data.gameInfo.size());
		// Summing four fields checks them in one assertion; the sum is 0 when all start at 0 on a
		// first run.
		assertEquals(0, data.helpPane + data.controlChoose + data.ratePane + data.C3BestDistance);
		SoundManager sounds = host.activity.getSoundManager();
		assertFalse(sounds.isMuted());
		assertFalse(sounds.isVolumeZero());
		Map ids = (Map) GameHost.field(sounds, "soundIds");
		// 25 sounds are loaded into the pool by the time the menu shows, the button click among
		// them.
		assertEquals(25, ids.size());
		assertTrue(ids.containsKey(R.raw.click_button));
		assertEquals("music/begin1.ogg", sounds.getMusicPath());
		assertTrue(music().isPlaying());
	}

	@Test
	public void storedSettingsAreLoadedAndUnreadableOnesGiveDefaults() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SoundData muted = new SoundData();
		muted.IsPlayerOptionMute = true;
		SettingsStorage.save(app, muted);
		// The file named after GameData's class gets plain text, so loading it fails and defaults
		// must take over, while the muted SoundData still loads.
		FileOutputStream out = app.openFileOutput(GameData.class.getName(), Context.MODE_PRIVATE);
		out.write("not a GameData".getBytes());
		out.close();

		toMenu();
		assertEquals(99, host.activity.gameData.gameInfo.size());
		assertTrue(host.activity.getSoundManager().isMuted());
		assertEquals("music/begin1.ogg", host.activity.getSoundManager().getMusicPath());
		// Muting keeps the menu track selected but not playing.
		assertFalse(music().isPlaying());
	}

	@Test
	public void playAndOptionsOpenTheirScenesAndBackReturnsToTheMenu() {
		Scene menu = toMenu();
		host.tap(SLOT_X, PLAY_Y);
		assertTrue(host.runUntil(ModeSelectScene.class, 200));
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 200));
		// assertSame shows that back returns to the same menu instance instead of building a new
		// one.
		assertSame(menu, host.scene());

		host.tap(SLOT_X, OPTION_Y);
		assertTrue(host.runUntil(OptionsScene.class, 200));
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 200));
		assertSame(menu, host.scene());
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void scoresOpensTheLeaderboardOfMode0AndMoreOpensTheMorePage() {
		toMenu();
		host.tap(SLOT_X, SCORES_Y);
		Intent scores = host.nextStartedActivity();
		assertEquals(LeaderboardsScreenActivity.class.getName(), scores.getComponent().getClassName());
		// The mode goes out as the int extra "mode"; -1 is only the fallback used when the extra
		// is absent.
		assertEquals(0, scores.getIntExtra("mode", -1));

		host.tap(SLOT_X, MORE_Y);
		assertEquals(MoreActivity.class.getName(), host.nextStartedActivity().getComponent().getClassName());
		// Starting another activity leaves the game on the main menu.
		assertTrue(host.scene() instanceof MenuScene);
	}

	/** The slot the main menu draws highlighted, 0 for none. */
	private int highlighted() {
		// Walks the scene's object entries by reflection to the MenuLayer; as the tests show, 1 is
		// play, 3 scores and 4 more.
		for (Object entry : (Iterable) GameHost.field(GameHost.field(host.scene(), "objects"), "entries")) {
			Object element = GameHost.field(entry, "element");
			if (element.getClass().getSimpleName().equals("MenuLayer")) {
				return (Integer) GameHost.field(element, "selectedIndex");
			}
		}
		throw new AssertionError("no MenuLayer");
	}

	@Test
	public void aPressHighlightsItsSlotWithAClickAndOnlyAReleaseInThatSlotActs() {
		Scene menu = toMenu();
		touch(MotionEvent.ACTION_DOWN, PLAY_Y);
		assertEquals(1, highlighted());
		assertTrue(clicked());
		// A release over a different slot acts on neither slot and clears the highlight.
		touch(MotionEvent.ACTION_UP, OPTION_Y);
		assertEquals(0, highlighted());
		touch(MotionEvent.ACTION_DOWN, SCORES_Y);
		assertEquals(3, highlighted());
		// A release at (200, 240), away from the slot column, starts nothing even after 200 ms.
		host.touch(MotionEvent.ACTION_UP, 200, 240);
		host.run(200);
		assertSame(menu, host.scene());
		assertNull(host.nextStartedActivity());

		touch(MotionEvent.ACTION_DOWN, SCORES_Y);
		clicked();
		// Sliding from scores to more moves the highlight without a second click, and releasing
		// there opens the more page.
		touch(MotionEvent.ACTION_MOVE, MORE_Y);
		assertEquals(4, highlighted());
		assertFalse(clicked());
		touch(MotionEvent.ACTION_UP, MORE_Y);
		assertEquals(MoreActivity.class.getName(), host.nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheMenuWithAnEmptyStackSavesGameDataAndFinishes() {
		toMenu();
		host.tap(SLOT_X, PLAY_Y);
		assertTrue(host.runUntil(ModeSelectScene.class, 200));
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 200));
		// A value changed in memory just before the final back must show up in the stored
		// GameData, so finishing saves it.
		host.activity.gameData.C1BestScore = 123;
		host.back();
		// The first back left mode select; this one, on the menu with nothing beneath it, finishes
		// the activity.
		assertTrue(host.activity.isFinishing());
		GameData saved = (GameData) SettingsStorage.load(host.activity, GameData.class);
		assertEquals(123, saved.C1BestScore);
	}

	@Test
	public void theBackgroundPausesTheMusicAndSavesSoundDataAndAGameComesBackPaused() {
		toMenu();
		// Muting before the pause lets the stored StreamVolume of 0 prove that pausing saved
		// SoundData.
		host.activity.getSoundManager().muteVolume();
		host.controller.pause();
		assertFalse(music().isPlaying());
		assertEquals(0f, ((SoundData) SettingsStorage.load(host.activity, SoundData.class)).StreamVolume, 0f);
		host.controller.resume();
		host.frame();
		assertTrue(music().isPlaying());

		host.activity.pushScene(new GameWorld(host.activity, 3));
		assertTrue(host.runUntil(GameWorld.class, 200));
		// After 2000 ms into a level 3 run, a pause and resume opens the pause menu and leaves the
		// frame manager paused.
		host.run(2000);
		GameWorld game = (GameWorld) host.scene();
		assertNull(game.pauseMenu);
		host.controller.pause();
		host.controller.resume();
		host.run(200);
		assertNotNull(game.pauseMenu);
		assertTrue((Boolean) GameHost.field(GameHost.field(game, "frameManager"), "paused"));
	}

	@Test
	public void theAdSlidesInOnTheMenusAndOutWhenAGameStarts() {
		toMenu();
		View ad = host.activity.adView;
		assertSame(host.activity.getRootLayout(), ad.getParent());
		assertEquals(View.VISIBLE, ad.getVisibility());
		// On the menu the banner is already sliding in with the bottom-right layout.
		assertTrue(host.activity.slideInAnimation.hasStarted());
		assertSame(host.activity.bottomRightParams, ad.getLayoutParams());

		host.activity.pushScene(new GameWorld(host.activity, 3));
		// 2200 ms into a game the slide-out has ended and the banner is GONE; leaving a finished
		// game brings it back bottom-right.
		host.run(2200);
		assertTrue(host.activity.slideOutAnimation.hasEnded());
		assertEquals(View.GONE, ad.getVisibility());
		GameWorld game = (GameWorld) host.scene();
		// finished is set by hand so back leaves the run straight away.
		game.finished = true;
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 200));
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertSame(host.activity.bottomRightParams, ad.getLayoutParams());

		// The ad layout must also be the first child of some container in the content view.
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		boolean bar = false;
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			bar |= v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof AdViewLayout;
		}
		assertTrue(bar);
	}
}
