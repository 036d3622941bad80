/*
 * Tests mode select and what it opens. open() loads the game, writes best distances and helpPane
 * into GameData, and taps the play slot. Cards and check-rank buttons are then driven in design
 * coordinates whose y grows upward from the bottom of the 480-pixel screen. Results are read by
 * reflection from the ModeSelectPane, its ModeSelectLayer and its buttons, and from started games
 * and started leaderboard intents. The cards map as follows: the left card starts level 3, the
 * middle level 2 and the right level 1.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.ListView;

import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.ModeSelectScene;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.basic.Frame;
import talroVel.basic.SettingsStorage;
import talroVel.extend.ElfImageView;

/** Mode select (cards, unlocks, check-rank buttons), the help pane and the leaderboard screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ModeSelectTest {
	private GameHost host;

	/** Loads, sets the records and helpPane, and opens mode select from the main menu's slot 1. */
	private ModeSelectScene open(int c3Distance, int c2Distance, int helpPane) {
		host = new GameHost();
		assertTrue(host.runUntil(MenuScene.class, 3000));
		// Records are written after loading and before mode select opens, so the cards see these
		// values when the scene is entered.
		host.activity.gameData.C3BestDistance = c3Distance;
		host.activity.gameData.C2BestDistance = c2Distance;
		host.activity.gameData.helpPane = helpPane;
		host.tap(686, 100);
		assertTrue(host.runUntil(ModeSelectScene.class, 500));
		host.frame();
		// Throws away the menu tap's click so each test starts with an empty click record.
		clicked();
		return (ModeSelectScene) host.scene();
	}

	/** Whether the click sound played since the last call. */
	private boolean clicked() {
		SoundPool pool = (SoundPool) GameHost.field(host.activity.getSoundManager(), "soundPool");
		boolean played = shadowOf(pool).wasResourcePlayed(R.raw.click_button);
		shadowOf(pool).clearPlayed();
		return played;
	}

	private void touchDesign(int action, float x, float y) {
		// Converts design y to screen y, so design y 40 lands on screen y 440.
		host.touch(action, x, 480 - y);
		host.frame();
	}

	private Object pane(ModeSelectScene scene) {
		// Finds the pane among the frame manager's frames by simple class name and fails the test
		// if it is missing.
		for (Object f : (Iterable<?>) GameHost.field(GameHost.field(scene, "frameManager"), "frames")) {
			if (f.getClass().getSimpleName().equals("ModeSelectPane")) {
				return f;
			}
		}
		throw new AssertionError("no ModeSelectPane");
	}

	private static int selected(Object pane) {
		for (Object child : (Iterable<?>) GameHost.field(pane, "children")) {
			if (child.getClass().getSimpleName().equals("ModeSelectLayer")) {
				// selectedMode numbers the cards 1, 2 and 3 from the left, and is 0 when none is
				// selected.
				return (Integer) GameHost.field(child, "selectedMode");
			}
		}
		throw new AssertionError("no ModeSelectLayer");
	}

	/** The status of a check-rank button and the texture it shows while INVALID. */
	private static String button(Object pane, String name) {
		ElfImageView b = (ElfImageView) GameHost.field(pane, name);
		// Joins the private status and textureId with a space, as in "INVALID 290"; callers split
		// on the space when only the status matters.
		return GameHost.field(b, "status") + " " + GameHost.field(b, "textureId");
	}

	private int startedLevel() {
		// Waits up to 200 ms for a game to start and returns the level it was built with.
		assertTrue(host.runUntil(GameWorld.class, 200));
		return ((GameWorld) host.scene()).level;
	}

	private int openedBoard() {
		Intent i = host.nextStartedActivity();
		assertNotNull(i);
		// Every check-rank press must start the leaderboard activity; its mode extra names the
		// board, with -1 as the fallback.
		assertEquals(LeaderboardsScreenActivity.class.getName(), i.getComponent().getClassName());
		return i.getIntExtra("mode", -1);
	}

	private static Frame help(ModeSelectScene scene) {
		// The help pane is held in the scene's menu field, which stays null until help is first
		// shown.
		return (Frame) GameHost.field(scene, "menu");
	}

	@Test
	public void leftCardDoesNothingWithHelpPane2AndStartsLevel3AtOnceWith1() {
		ModeSelectScene scene = open(0, 0, 2);
		// With helpPane 2, a tap on the left card neither shows help nor starts a game.
		host.tapDesign(140, 260);
		host.run(100);
		assertNull(help(scene));
		assertTrue(host.scene() instanceof ModeSelectScene);

		// With helpPane 1, the press selects card 1 with a click and the release starts level 3
		// without showing help.
		host.activity.gameData.helpPane = 1;
		touchDesign(MotionEvent.ACTION_DOWN, 140, 260);
		assertTrue(clicked());
		assertEquals(1, selected(pane(scene)));
		touchDesign(MotionEvent.ACTION_UP, 140, 260);
		assertNull(help(scene));
		assertEquals(3, startedLevel());
	}

	@Test
	public void lockedCardsUnlockAt500And1000WhileOpenThenStartAndCheckRank() {
		ModeSelectScene scene = open(499, 999, 1);
		Object pane = pane(scene);
		// Just below the limits, both check-rank buttons stay INVALID with their locked textures.
		assertEquals("INVALID 290", button(pane, "middleButton"));
		assertEquals("INVALID 283", button(pane, "rightButton"));
		// Taps on each locked card at y 260 and on its button at y 130, 4 to the left, give no
		// click, no selection and no activity.
		for (float x : new float[] { 400, 660 }) {
			host.tapDesign(x, 260);
			host.tapDesign(x - 4, 130);
			assertFalse(clicked());
			assertEquals(0, selected(pane));
			assertNull(host.nextStartedActivity());
		}
		host.run(100);
		assertTrue(host.scene() instanceof ModeSelectScene);

		// Unlocking happens while the scene is open: 500 in C3BestDistance unlocks the middle card
		// after one frame, and the right card still waits for 1000 in C2BestDistance.
		host.activity.gameData.C3BestDistance = 500;
		host.frame();
		assertEquals("UNPRESSED", button(pane, "middleButton").split(" ")[0]);
		assertEquals("INVALID 283", button(pane, "rightButton"));
		host.tapDesign(660, 260);
		assertEquals(0, selected(pane));

		host.activity.gameData.C2BestDistance = 1000;
		host.frame();
		assertEquals("UNPRESSED", button(pane, "rightButton").split(" ")[0]);
		host.tapDesign(656, 130);
		assertTrue(clicked());
		// The right card's check-rank opens board 8 without changing the selection, and the
		// now-unlocked middle card starts level 2.
		assertEquals(8, openedBoard());
		assertEquals(0, selected(pane));
		host.tapDesign(400, 260);
		assertTrue(clicked());
		assertEquals(2, startedLevel());
	}

	@Test
	public void cardsUnlockedOnEntryStartLevel1AndCheckRankMode2And5() {
		ModeSelectScene scene = open(500, 1000, 1);
		assertEquals("UNPRESSED", button(pane(scene), "middleButton").split(" ")[0]);
		// With both cards unlocked on entry, check-rank opens board 2 for the left card and board
		// 5 for the middle one, and the right card starts level 1.
		host.tapDesign(136, 130);
		assertTrue(clicked());
		assertEquals(2, openedBoard());
		host.tapDesign(396, 130);
		assertTrue(clicked());
		assertEquals(5, openedBoard());
		host.tapDesign(660, 260);
		assertTrue(clicked());
		assertEquals(1, startedLevel());
	}

	@Test
	public void aReleaseAnywhereButOnTheSelectedCardClearsTheSelection() {
		ModeSelectScene scene = open(500, 1000, 1);
		Object pane = pane(scene);
		// A release off the pressed card clears the selection. A move re-targets the selection to
		// the card under the finger, and a release at x 270, away from every card, clears it, so
		// no game starts.
		touchDesign(MotionEvent.ACTION_DOWN, 400, 260);
		assertEquals(2, selected(pane));
		touchDesign(MotionEvent.ACTION_UP, 140, 260);
		assertEquals(0, selected(pane));
		touchDesign(MotionEvent.ACTION_DOWN, 660, 260);
		touchDesign(MotionEvent.ACTION_MOVE, 140, 260);
		assertEquals(1, selected(pane));
		touchDesign(MotionEvent.ACTION_UP, 270, 260);
		assertEquals(0, selected(pane));
		host.run(100);
		assertTrue(host.scene() instanceof ModeSelectScene);
	}

	@Test
	public void helpPaneSlidesInBackSlidesItOutAndThenCardsTakeTouchesAgain() {
		ModeSelectScene scene = open(0, 0, 0);
		// With helpPane 0 the tap shows help; its half width is still under 400 after 100 ms and
		// reaches 400 within 1600 ms.
		host.tapDesign(140, 260);
		Frame menu = help(scene);
		assertNotNull(menu);
		host.run(100);
		assertTrue(menu.getHalfWidth() < 400);
		host.run(1500);
		assertEquals(400, menu.getHalfWidth(), 1);
		clicked();

		// While help is up, a card tap gives no click. Back hides the pane within 600 ms and stays
		// in mode select.
		host.tapDesign(400, 260);
		assertFalse(clicked());
		host.back();
		host.run(600);
		assertFalse(menu.isVisible());
		assertTrue(host.scene() instanceof ModeSelectScene);

		// The next left-card tap builds a new help pane instead of reusing the hidden one.
		host.tapDesign(140, 260);
		assertTrue(clicked());
		assertNotSame(menu, help(scene));
	}

	@Test
	public void theDontShowAgainBoxTogglesHelpPaneAndSavesIt() {
		open(0, 0, 0);
		host.tapDesign(140, 260);
		host.run(100);
		clicked();
		// The box at design (180, 40) switches helpPane between 0 and 1 and saves each change; any
		// other non-zero value, such as 5, becomes 0.
		host.tapDesign(180, 40);
		assertTrue(clicked());
		assertEquals(1, host.activity.gameData.helpPane);
		assertEquals(1, ((GameData) SettingsStorage.load(host.activity, GameData.class)).helpPane);
		host.tapDesign(180, 40);
		assertEquals(0, ((GameData) SettingsStorage.load(host.activity, GameData.class)).helpPane);
		host.activity.gameData.helpPane = 5;
		host.tapDesign(180, 40);
		assertEquals(0, host.activity.gameData.helpPane);
	}

	@Test
	public void playOnTheHelpPaneSlidesItOutAndStartsLevel3After500ms() {
		ModeSelectScene scene = open(0, 0, 0);
		host.tapDesign(140, 260);
		host.run(1500);
		// A press on play that is released elsewhere does nothing. A full tap clicks, widens the
		// pane past 400 within 400 ms, and only then starts level 3.
		touchDesign(MotionEvent.ACTION_DOWN, 680, 40);
		touchDesign(MotionEvent.ACTION_UP, 500, 40);
		host.run(600);
		assertTrue(help(scene).isVisible());

		host.tapDesign(680, 40);
		assertTrue(clicked());
		host.run(400);
		assertTrue(help(scene).getHalfWidth() > 400);
		assertTrue(host.scene() instanceof ModeSelectScene);
		assertEquals(3, startedLevel());
	}

	@Test
	public void backReturnsToTheMainMenu() {
		open(0, 0, 0);
		host.back();
		// Back leaves mode select for the main menu within 100 ms.
		assertTrue(host.runUntil(MenuScene.class, 100));
	}

	@Test
	public void comingBackFromAGameRestartsTheMenuMusic() {
		open(0, 0, 1);
		host.tapDesign(140, 260);
		startedLevel();
		// 1900 ms into the level 3 run, the level's own track is playing.
		host.run(1900);
		assertEquals("music/grass_music.ogg", music());
		((GameWorld) host.scene()).finished = true;
		// Back is ignored while the runner is still appearing.
		for (int n = 0; n < 100 && !(host.scene() instanceof ModeSelectScene); n++) {
			// Tries back up to 100 times, one frame apart, until mode select is in front again.
			host.back();
			host.frame();
		}
		host.frame();
		// Returning to mode select restarts the menu track.
		assertEquals("music/begin1.ogg", music());
	}

	private String music() {
		MediaPlayer player = (MediaPlayer) GameHost.field(host.activity.getSoundManager(), "musicPlayer");
		// Null when the player is not playing, so a paused or stopped track never matches a path.
		return player.isPlaying() ? host.activity.getSoundManager().getMusicPath() : null;
	}

	@Test
	public void theLeaderboardShowsTheScoresGivenForItsMode() {
		open(0, 0, 0);
		// Scores are submitted for modes 2 and 5; the board opened from the left card's
		// check-rank, mode 2, must list only the first.
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded(1234.0, 2);
		com.scoreloop.client.android.ui.ScoreloopManagerSingleton.get().onGamePlayEnded(987654.0, 5);
		host.tapDesign(136, 130);
		Intent i = host.nextStartedActivity();
		// The started intent is built into a real activity and set up so its list adapter fills;
		// rows are read from the adapter's items.
		LeaderboardsScreenActivity board = Robolectric.buildActivity(LeaderboardsScreenActivity.class, i)
				.setup().get();
		ListView list = findList(board.getWindow().getDecorView());
		String rows = "";
		for (int n = 0; n < list.getAdapter().getCount(); n++) {
			rows += list.getAdapter().getItem(n) + "\n";
		}
		assertTrue(rows, rows.contains("1234"));
		assertFalse(rows, rows.contains("987654"));
	}

	private static ListView findList(android.view.View v) {
		// Depth-first: returns the first ListView in child order, or null if there is none.
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int n = 0; n < g.getChildCount(); n++) {
				ListView found = findList(g.getChildAt(n));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
