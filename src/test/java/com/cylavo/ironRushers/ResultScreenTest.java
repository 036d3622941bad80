/*
 * Ends every run by dropping the runner below the platforms, then writes the wanted distance and
 * coins into the GameWorld before the ResultScreen appears. The board is then found among the
 * world's frames. The expected figures follow score = 4 × distance + coins; for example, 300 m and
 * 50 coins give 1250. Each mode card keeps its own records. LEFT fills the C3 fields and
 * leaderboard modes 0 to 2 (coins, distance, score). MIDDLE plays level 2 with C2 and modes 3 to
 * 5, and RIGHT plays level 1 with C1 and modes 6 to 8. The host is reused across play calls and
 * rebuilt only when it is null.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.ModeSelectScene;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import talroVel.basic.SettingsStorage;
import talroVel.module.more.MoreActivity;

/**
 * The results board after a run (ResultScreen), the records kept across runs, the leaderboard
 * submissions and the rate prompt. Runs end by a fall: the runner is moved below the platforms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResultScreenTest {
	/**
	 * Design x of the three mode cards.
	 */
	private static final float LEFT = 140, MIDDLE = 400, RIGHT = 660;
	private GameHost host;

	@Test
	public void theBoardSlidesInAndDrainsCoinsAndDistanceIntoTheScoreAfterTwoAndAHalfSeconds() {
		ResultScreen board = fall(play(LEFT), 300, 50);
		// The board starts off screen, with a negative half width, and reaches 400 after 1500 ms.
		assertTrue(board.getHalfWidth() < 0);
		host.run(1500);
		assertEquals(400, board.getHalfWidth(), 0.01);
		// 1250 = 4 × 300 + 50.
		assertEquals(1250, board.score);
		host.run(900);
		// At 2400 ms nothing has drained yet.
		assertEquals(0, board.counter);
		host.run(1000);
		// At 3400 ms the drain is part-way: the counter has grown while distance and coins have
		// shrunk.
		assertTrue(board.counter > 0 && board.counter < 1250 && board.distance < 300 && board.coins < 50);
		host.run(1500);
		// By 4900 ms distance and coins have fully drained into the counter.
		assertEquals(1250, board.counter);
		assertEquals(0, board.distance);
		assertEquals(0, board.coins);
		assertTrue(board.beatBestCoins && board.beatBestDistance && board.beatBestScore);
	}

	@Test
	public void aTapOnTheBoardShowsTheFinalNumbersAtOnce() {
		ResultScreen board = fall(play(LEFT), 120, 7);
		host.run(500);
		// A tap at 500 ms, while the board is still sliding in.
		host.tapDesign(400, 300);
		assertTrue(board.tapped);
		assertEquals(0, board.counter);
	}

	@Test
	public void newRecordsAreSavedAtOnceAndSurviveARestart() {
		fall(play(LEFT), 480, 21);
		GameData saved = (GameData) SettingsStorage.load(host.activity, GameData.class);
		assertEquals(21, saved.C3BestCoins);
		assertEquals(480, saved.C3BestDistance);
		// 1941 = 4 × 480 + 21.
		assertEquals(1941, saved.C3BestScore);

		// A fresh GameHost loads the saved data as a new launch would.
		GameData reloaded = new GameHost().activity.gameData;
		assertEquals(21, reloaded.C3BestCoins);
		assertEquals(480, reloaded.C3BestDistance);
		assertEquals(1941, reloaded.C3BestScore);
	}

	@Test
	public void eachLevelKeepsItsOwnRecordsSubmitsThemUnderItsModesAndUnlocksTheNextCard() {
		fall(play(LEFT), 500, 31);
		// 2100 ms lets the submissions land before the leaderboards are read.
		host.run(2100);
		assertListed(0, 31);
		assertListed(1, 500);
		// 2031 = 4 × 500 + 31.
		assertListed(2, 2031);
		toModeSelect();

		fall(play(MIDDLE), 1000, 32);
		// The middle card is playable here, opened by the 500-metre left run, and it runs level 2.
		assertEquals(2, ((GameWorld) host.scene()).level);
		host.run(2100);
		assertListed(3, 32);
		assertListed(4, 1000);
		assertListed(5, 4032);
		toModeSelect();

		fall(play(RIGHT), 200, 33);
		assertEquals(1, ((GameWorld) host.scene()).level);
		host.run(2100);
		assertListed(6, 33);
		assertListed(7, 200);
		// 833 = 4 × 200 + 33.
		assertListed(8, 833);

		GameData data = host.activity.gameData;
		assertEquals(31, data.C3BestCoins);
		assertEquals(500, data.C3BestDistance);
		assertEquals(2031, data.C3BestScore);
		assertEquals(32, data.C2BestCoins);
		assertEquals(1000, data.C2BestDistance);
		assertEquals(4032, data.C2BestScore);
		assertEquals(33, data.C1BestCoins);
		assertEquals(200, data.C1BestDistance);
		assertEquals(833, data.C1BestScore);
	}

	@Test
	public void aRecordEqualToTheBestIsNotNewAndIsNotSubmitted() {
		launch();
		host.activity.gameData.C3BestCoins = 40;
		host.activity.gameData.C3BestDistance = 250;
		host.activity.gameData.C3BestScore = 1040;
		// Distance rows are counted before the run, so an equal distance can be shown to add no
		// row.
		int distanceRows = leaderboard(1).getCount();
		// Against bests of 40, 250 and 1040, a run of 250 m and 41 coins beats coins (41) and
		// score (1041) but only equals the distance.
		ResultScreen board = fall(start(LEFT), 250, 41);
		host.run(2100);
		assertTrue(board.beatBestCoins);
		assertFalse(board.beatBestDistance);
		assertTrue(board.beatBestScore);
		assertEquals(distanceRows, leaderboard(1).getCount());
		assertListed(0, 41);
		assertListed(2, 1041);

		// The same figures again now equal all three bests, so none of them counts as new.
		board = fall(restart(board), 250, 41);
		assertFalse(board.beatBestCoins || board.beatBestDistance || board.beatBestScore);
	}

	@Test
	public void restartStartsANewRunOfTheSameLevelWithTheClickSound() {
		launch();
		// Sets the left card's best distance to the 500 that the records test's left run reaches,
		// before the middle card is tapped.
		host.activity.gameData.C3BestDistance = 500;
		ResultScreen board = fall(start(MIDDLE), 10, 0);
		GameWorld next = restart(board);
		assertTrue(clicked());
		assertEquals(2, next.level);
	}

	@Test
	public void theMainButtonAndBackReturnToModeSelectAndStopTheStageMusic() {
		ResultScreen board = fall(play(LEFT), 10, 0);
		MediaPlayer music = (MediaPlayer) GameHost.field(host.activity.getSoundManager(), "musicPlayer");
		assertTrue(music.isPlaying());
		host.run(1500);
		clicked();
		// Main button at (417, 70) in board coordinates.
		tapBoard(board, 417, 70);
		assertTrue(clicked());
		assertFalse(music.isPlaying());
		assertTrue(host.runUntil(ModeSelectScene.class, 100));

		fall(start(LEFT), 10, 0);
		assertTrue(music.isPlaying());
		// Back from the board also stops the stage music and returns to mode select.
		host.back();
		assertFalse(music.isPlaying());
		assertTrue(host.runUntil(ModeSelectScene.class, 100));
	}

	@Test
	public void theThirdButtonSharesOrOpensMoreGamesWithTheClickSound() {
		ResultScreen board = fall(play(LEFT), 10, 0);
		boolean shareShown = !children(board, ResultShareButton.class).isEmpty();
		// Exactly one of the two third-button kinds is on the board.
		assertTrue(shareShown ^ !children(board, ResultMoreButton.class).isEmpty());
		host.run(1500);
		clicked();
		tapBoard(board, 583, 70);
		assertTrue(clicked());
		Intent started = host.nextStartedActivity();
		if (shareShown) {
			assertEquals(Intent.ACTION_CHOOSER, started.getAction());
			Intent sent = started.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("com.cylavo.ironRushers"));
		} else {
			assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void theRatePromptSlidesInAfterThreeSecondsAndRateOpensTheStorePageForGood() {
		ResultScreen board = fall(play(LEFT), 201, 0);
		host.run(2900);
		// The prompt is not yet there at 2900 ms after the board appears, but it is by 3100 ms.
		assertTrue(children(board, ChoicePanel.class).isEmpty());
		host.run(200);
		assertEquals(1, children(board, ChoicePanel.class).size());
		host.run(3000);
		// Three seconds later the board's half height has reached 700, and tapBoard uses that
		// value to find the prompt's buttons.
		assertEquals(700, board.getHalfHeight(), 2);
		assertNull(ShadowDialog.getLatestDialog());

		// Rate button: y 620 maps to design y 620 − 700 + 240 = 160.
		tapBoard(board, 280, 620);
		Intent store = host.nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.cylavo.ironRushers", store.getDataString());
		// The rating is written to the saved data, which keeps the prompt from ever coming back.
		assertEquals(1, ((GameData) SettingsStorage.load(host.activity, GameData.class)).ratePane);

		// never asked again, even by a new process
		host = null;
		board = fall(play(LEFT), 300, 0);
		host.run(3100);
		assertTrue(children(board, ChoicePanel.class).isEmpty());
	}

	@Test
	public void noThanksSlidesThePromptAwayAndItIsNotAskedAgainInThisProcess() {
		ResultScreen board = fall(play(LEFT), 300, 0);
		host.run(6100);
		tapBoard(board, 520, 620);
		host.run(3100);
		assertTrue(children(board, ChoicePanel.class).isEmpty());
		// After No thanks the half height is back to 215 and nothing is saved; the tapBoard
		// mapping relies on that resting value.
		assertEquals(215, board.getHalfHeight(), 0.01);
		assertEquals(0, host.activity.gameData.ratePane);
		assertNull(host.nextStartedActivity());

		// A restart in the same process keeps ratePromptShown set, so no prompt appears.
		board = fall(restart(board), 300, 0);
		host.run(3100);
		assertTrue(children(board, ChoicePanel.class).isEmpty());
	}

	@Test
	public void theRatePromptNeedsMoreThan200MetresNoRatingAndNoPromptYet() {
		// Exactly 200 m is not enough; the prompt needs more than 200.
		ResultScreen board = fall(play(LEFT), 200, 0);
		host.run(3100);
		assertTrue(children(board, ChoicePanel.class).isEmpty());
		assertEquals(0, host.activity.ratePromptShown);

		// Each guard is tried alone by running the runnable directly: a saved rating, then a
		// prompt already shown in this process, then neither.
		board.game.metres = 201;
		host.activity.gameData.ratePane = 1;
		new RatePromptRunnable(board).run();
		host.activity.gameData.ratePane = 0;
		host.activity.ratePromptShown = 1;
		new RatePromptRunnable(board).run();
		host.frame();
		assertTrue(children(board, ChoicePanel.class).isEmpty());
		host.activity.ratePromptShown = 0;
		new RatePromptRunnable(board).run();
		host.frame();
		assertEquals(1, children(board, ChoicePanel.class).size());

		// no promote dialog beside the prompt just shown
		ShadowDialog.reset();
		// Twenty tries make it likely that any promote chance would come up, yet none may show
		// while the prompt is up.
		for (int i = 0; i < 20; i++) {
			new RandomPromoteTask(board).run();
		}
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** Starts the game with the help pane turned off and opens mode select. */
	private void launch() {
		host = new GameHost();
		assertTrue(host.runUntil(MenuScene.class, 3000));
		host.activity.gameData.helpPane = 1;
		host.tap(686, 100);
		assertTrue(host.runUntil(ModeSelectScene.class, 1000));
	}

	private GameWorld play(float card) {
		if (host == null) {
			launch();
		}
		return start(card);
	}

	/** Taps a mode card and lets the intro and the stage music start. */
	private GameWorld start(float card) {
		host.tap(card, 240);
		assertTrue(host.runUntil(GameWorld.class, 1000));
		host.run(2000);
		return (GameWorld) host.scene();
	}

	/** Drops the runner below the platforms; the run ends with the given distance and coins. */
	private ResultScreen fall(GameWorld game, int distance, int coins) {
		// Moving the runner 3000 down with a strong downward speed makes the fall end the run
		// within 500 ms of frames.
		game.gameScene.player.translate(0, -3000);
		game.gameScene.player.verticalSpeed = -20000;
		for (int t = 0; t < 500 && !game.finished; t += GameHost.FRAME_MS) {
			host.frame();
		}
		assertTrue(game.finished);
		// Written after the run ends but before the board is built, so the board reads these
		// figures.
		game.metres = distance;
		game.coins = coins;
		for (int t = 0; t < 1000; t += GameHost.FRAME_MS) {
			host.frame();
			// The world's private frame list is read after every frame until a ResultScreen has
			// been added, for at most 1000 ms.
			List<?> frames = (List<?>) GameHost.field(GameHost.field(game, "frameManager"), "frames");
			for (Object frame : frames) {
				if (frame instanceof ResultScreen) {
					return (ResultScreen) frame;
				}
			}
		}
		throw new AssertionError("no result screen");
	}

	private GameWorld restart(ResultScreen board) {
		host.run(1500);
		tapBoard(board, 228, 70);
		host.frame();
		// A new GameWorld must have replaced the finished one.
		assertNotSame(board.game, host.scene());
		host.run(2000);
		return (GameWorld) host.scene();
	}

	private void toModeSelect() {
		host.back();
		assertTrue(host.runUntil(ModeSelectScene.class, 100));
	}

	/** Taps a point of the board's frame, which the board's slide shifts on screen. */
	private void tapBoard(ResultScreen board, float x, float y) {
		// Converts board coordinates to design coordinates using the current slide; for example, a
		// half height of 215 maps y 70 to 95, and 700 maps y 620 to 160.
		host.tapDesign(x, y - board.getHalfHeight() + 240);
	}

	/** Whether the click sounded since the last call. */
	private boolean clicked() {
		SoundPool pool = (SoundPool) GameHost.field(host.activity.getSoundManager(), "soundPool");
		boolean played = shadowOf(pool).wasResourcePlayed(R.raw.click_button);
		shadowOf(pool).clearPlayed();
		return played;
	}

	private static <T> List<?> children(ResultScreen board, Class<T> type) {
		// Filters a copy, so the board's own children list is left unchanged.
		List<?> all = new java.util.ArrayList<Object>((List<?>) GameHost.field(board, "children"));
		all.removeIf(c -> !type.isInstance(c));
		return all;
	}

	/** The rows the leaderboard activity lists for a mode. */
	private ListAdapter leaderboard(int mode) {
		Intent open = new Intent(host.activity, LeaderboardsScreenActivity.class).putExtra("mode", mode);
		ViewGroup content = Robolectric.buildActivity(LeaderboardsScreenActivity.class, open).setup().get()
				.findViewById(android.R.id.content);
		// The leaderboard's ListView is the third child of the first view in the content frame.
		return ((ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(2)).getAdapter();
	}

	private void assertListed(int mode, int value) {
		ListAdapter rows = leaderboard(mode);
		for (int i = 0; i < rows.getCount(); i++) {
			// A row matches when its text ends with two spaces followed by the value.
			if (rows.getItem(i).toString().endsWith("  " + value)) {
				return;
			}
		}
		throw new AssertionError(value + " not listed under mode " + mode);
	}
}
