/*
 * Robolectric tests that play whole runs through GameHost. startRun boots the host to MenuScene,
 * writes gameData fields, taps through to a GameWorld and caches world, stage and player. Each
 * test then steps time with host.run, frame and touch, and checks state-machine keys, speeds,
 * scores, sounds and drawn textures. Helpers read private state by reflection: played() asks
 * Robolectric's SoundPool shadow and then clears it, and drawn() puts a recording GL into
 * ResourceManager to see which textures a frame draws. Every helper reads the cached fields, so
 * startRun must run first in each test.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.cylavo.rotboy.buff.CoinSprite;
import com.cylavo.rotboy.menu.MenuScene;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.basic.Frame;
import talroVel.basic.Sprite;
import talroVel.opengl.ResourceManager;

/** Issue 7: a run plays, from the mode-select card to the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RunTest {
	/**
	 * Set by startRun on a fresh GameHost and read by every helper below.
	 */
	private GameHost host;
	private GameWorld world;
	private GameScene stage;
	private Rusher player;

	/** Main menu slot 1, then the left card with the help pane switched off: GameWorld(3). */
	private void startRun(int controlChoose) {
		// The left card is tapped at x 140, and the two-argument form also picks the stored best
		// distance from this value.
		startRun(controlChoose, 140);
	}

	private void startRun(int controlChoose, int cardX) {
		host = new GameHost();
		assertTrue(host.runUntil(MenuScene.class, 3000));
		host.activity.gameData.helpPane = 1;
		// With 0, the right half (x 600) jumps and the left half (x 200) rushes; with 1 the halves
		// swap, as theJumpHalfFollowsTheControlChoice checks.
		host.activity.gameData.controlChoose = controlChoose;
		// Only the default x of 140 leaves C3BestDistance at 0. Any other card x, such as 400 for
		// the middle card, writes 500 before the card is tapped.
		host.activity.gameData.C3BestDistance = cardX == 140 ? 0 : 500;
		host.tap(686, 100);
		// Half a second passes between the slot tap and the card tap, and runUntil then gives
		// GameWorld 100 ms to become the scene.
		host.run(500);
		host.tap(cardX, 240);
		assertTrue(host.runUntil(GameWorld.class, 100));
		world = (GameWorld) host.scene();
		stage = world.gameScene;
		player = stage.player;
		// Clears whatever the menu played, so a test's first played() sees only the run's sounds.
		played(0);
	}

	private void startRunning() {
		startRun(0);
		// In the intro test the runner reaches RUNAFTERGOFLOOR after about 2020 ms plus a few
		// single frames, so 2100 ms leaves it running.
		host.run(2100);
	}

	/** Whether one of the sounds was played since the last call; 0 only clears. */
	private boolean played(int... sounds) {
		SoundPool pool = (SoundPool) GameHost.field(host.activity.getSoundManager(), "soundPool");
		boolean was = false;
		for (int sound : sounds) {
			// Any one of the ids is enough, but every id is asked before the shadow is cleared.
			was |= shadowOf(pool).wasResourcePlayed(sound);
		}
		// Because every call clears, two calls in a row for one sound give true and then false,
		// unless the sound plays again in between.
		shadowOf(pool).clearPlayed();
		return was;
	}

	private static void set(Object owner, String name, Object value) throws Exception {
		// Looks only at fields declared on the runtime class itself, so a field inherited from a
		// superclass throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	private long count(Object container, Class<?> type) {
		// isInstance also counts subclasses of type.
		return children(container).stream().filter(type::isInstance).count();
	}

	private void press(int action, float x) {
		// y stays at 240, so only x chooses the half of the screen.
		host.touch(action, x, 240);
		// One frame runs after the touch so that the state it triggers can be asserted at once.
		host.frame();
	}

	private float screenX() {
		// World x minus camera x plus scroll offset; while the run lasts this stays at 200.
		return player.getX() - stage.getCameraX() + stage.getScrollOffset();
	}

	private boolean resultShown() {
		// True once any frame in the world's frame manager is a ResultScreen.
		for (Object f : (List<?>) GameHost.field(GameHost.field(world, "frameManager"), "frames")) {
			if (f instanceof ResultScreen) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> children(Object container) {
		return (List<Object>) GameHost.field(container, "children");
	}

	/** The ids, among those given, whose pictures the frame draws. */
	private List<Integer> drawn(Frame frame, int... ids) throws Exception {
		// FakeGL does the real drawing. The proxy passes every call on to it and keeps the pointer
		// buffer of each glVertexPointer call.
		GL10 base = FakeGL.create();
		List<Object> buffers = new ArrayList<>();
		GL10 recorder = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glVertexPointer")) {
						buffers.add(args[3]);
					}
					return method.invoke(base, args);
				});
		// ResourceManager holds its GL in a static field. The old value is kept here and put back
		// after the draw, so later frames use the host's GL again.
		Field current = ResourceManager.class.getDeclaredField("gl");
		current.setAccessible(true);
		Object gl = current.get(null);
		current.set(null, recorder); // Sprite.bindTexture draws with ResourceManager's GL
		frame.draw(recorder);
		current.set(null, gl);
		List<Integer> found = new ArrayList<>();
		// The result keeps the order of ids, not the draw order, so List.of(473, 454) just means
		// both were drawn.
		for (int id : ids) {
			Buffer vertices = (Buffer) GameHost.field(ResourceManager.getTexture(id), "vertices");
			// Compared by identity because Buffer.equals compares remaining contents, and two
			// textures with equal vertices would match by equals.
			if (buffers.stream().anyMatch(b -> b == vertices)) {
				found.add(id);
			}
		}
		return found;
	}

	private <T extends Sprite> T place(T sprite, float dx, float dy) {
		// The position is relative to the runner: dx 0 puts the sprite on it and dx 300 somewhat
		// ahead of it.
		sprite.setPosition(player.getX() + dx, player.getY() + dy);
		stage.addChild(sprite);
		return sprite;
	}

	@Test
	public void introShowsTheRunnerAppearingAndIgnoresInputUntilItRuns() throws Exception {
		startRun(0);
		assertEquals(State.APPEAR, player.stateMachine.getCurrentKey());
		// A tap on the jump half during the intro changes nothing.
		press(MotionEvent.ACTION_DOWN, 600);
		press(MotionEvent.ACTION_UP, 600);
		// Of these four ids, only 468 and 491 are drawn while the intro plays; once running, 492
		// shows, and 469 replaces it after a rush.
		assertEquals(List.of(468, 491), drawn(controls(), 468, 491, 492, 496));
		// Back is ignored during the intro, as the null pauseMenu shows below.
		host.back();
		host.run(600);
		assertEquals(State.APPEAR1, player.stateMachine.getCurrentKey());
		press(MotionEvent.ACTION_DOWN, 200);
		host.back();
		assertNull(world.pauseMenu);
		assertEquals(0, player.jumpStage);
		assertFalse(player.rushing);
		assertEquals(0f, world.velocity, 0f);
		// Speed and music start together, between 1000 and 1120 ms after APPEAR1 was seen.
		host.run(1000);
		MediaPlayer music = (MediaPlayer) GameHost.field(host.activity.getSoundManager(), "musicPlayer");
		assertEquals(0f, world.baseSpeed, 0f);
		assertFalse(music.isPlaying());
		host.run(120);
		// 330 is the level-3 starting speed; the middle card's level 2 starts at 360.
		assertEquals(330f, world.baseSpeed, 0.01f);
		assertTrue(music.isPlaying());
		assertEquals("music/grass_music.ogg", host.activity.getSoundManager().getMusicPath());
		host.run(300);
		assertEquals(State.RUNAFTERGOFLOOR, player.stateMachine.getCurrentKey());
	}

	@Test
	public void theWorldScrollsPastTheRunnerWhilePlatformsComeAndGoAndTheHudCountsMetres() throws Exception {
		startRunning();
		FloorPlatform first = (FloorPlatform) stage.segments.getFirst();
		List<Object> seen = new ArrayList<>(stage.segments);
		int steps = 0, metres = world.metres;
		float travel = 0;
		// Runs until the first platform has gone and two more have appeared, giving up after 9000
		// ms.
		for (int t = 0; t < 9000 && (stage.segments.contains(first) || seen.size() < 3); t += 20) {
			float camera = stage.getCameraX();
			host.frame();
			if (!world.finished) {
				// Each frame of a live run moves the camera by velocity times the frame length in
				// seconds; frames after the run ends are skipped.
				assertEquals(world.velocity * GameHost.FRAME_MS / 1000, stage.getCameraX() - camera, 0.01f);
				travel += stage.getCameraX() - camera;
			}
			for (Object o : stage.segments) {
				FloorPlatform f = (FloorPlatform) o;
				if (!seen.contains(f)) {
					seen.add(f);
					// New platforms spawn more than 400 right of the camera and are kept while
					// their end is within 420 left of it.
					assertTrue("appears beyond the right edge", f.getStartX() > stage.getCameraX() + 400);
				}
				assertTrue("kept until off the left edge", f.getEndX() > stage.getCameraX() - 420);
			}
			if (!world.finished) {
				// Both ways of reckoning put the runner at screen x 200.
				assertEquals(200f, screenX(), 0.5f);
				assertEquals(200f, stage.getCenterX() + player.getX() - stage.getHalfWidth(), 0.5f);
				// Counts the frames in which a footstep sound played.
				steps += played(R.raw.dashrun1) ? 1 : 0;
			}
		}
		assertTrue(first.getEndX() < stage.getCameraX() - 400);
		assertFalse(first.isLive());
		assertEquals(3, seen.size());
		assertTrue(steps >= 4);
		assertTrue(world.metres > 10);
		// a metre is 70 of the runner's travel, fractions carried from frame to frame
		assertEquals(metres + travel / 70, world.metres, 1);
		// Writing metres directly lets the HUD be checked for a known value.
		world.metres = 37;
		assertEquals(List.of(473, 454), drawn(world.menu, 473, 454));
	}

	@Test
	public void jumpThenDoubleJumpThenGlideWhileHeldThenLand() throws Exception {
		startRunning();
		// With controlChoose 0, x 600 is the jump half.
		press(MotionEvent.ACTION_DOWN, 600);
		assertEquals(State.JUMP1, player.stateMachine.getCurrentKey());
		assertTrue(played(R.raw.dashjump));
		press(MotionEvent.ACTION_UP, 600);
		// A release and then a second press 100 ms later give the double jump.
		host.run(100);
		press(MotionEvent.ACTION_DOWN, 600);
		assertEquals(State.JUMP2, player.stateMachine.getCurrentKey());
		assertTrue(played(R.raw.dashsecondjump));
		// Holding after the double jump makes the runner glide.
		host.run(500);
		assertTrue(player.stateMachine.getCurrentKey() == State.FLY || player.stateMachine.getCurrentKey() == State.FLY2);
		float stamina = player.stamina;
		host.run(300);
		// Gliding costs stamina, more than 4 over 300 ms.
		assertTrue(player.stamina < stamina - 4);
		assertTrue(played(R.raw.dashturbo));
		press(MotionEvent.ACTION_UP, 600);
		// Letting go ends the glide in FLY3.
		assertEquals(State.FLY3, player.stateMachine.getCurrentKey());
		// Steps single frames until the runner lands, for up to 3000 ms.
		for (int t = 0; t < 3000 && !player.onGround; t += 20) {
			host.frame();
		}
		assertTrue(player.onGround);
		// Either landing sound counts.
		assertTrue(played(R.raw.dashland1, R.raw.dashroll));
		host.frame();
		// The landing leaves exactly one effect sprite one frame later.
		assertEquals(1, count(stage, EffectSprite.class));
	}

	@Test
	public void theJumpHalfFollowsTheControlChoice() throws Exception {
		// Control choice 1 swaps the halves: x 600 now rushes and x 200 jumps.
		startRun(1);
		host.run(2100);
		press(MotionEvent.ACTION_DOWN, 600);
		assertTrue(player.rushing);
		assertEquals(0, player.jumpStage);
		press(MotionEvent.ACTION_UP, 600);
		host.run(1500);
		press(MotionEvent.ACTION_DOWN, 200);
		assertEquals(State.JUMP1, player.stateMachine.getCurrentKey());
	}

	@Test
	public void rushCostsStaminaMovesForwardBreaksAnObstacleAndShowsTheCoolDown() throws Exception {
		startRunning();
		// Before the rush the control frame shows 492; during the cool-down it shows 469 instead.
		assertEquals(List.of(492), drawn(controls(), 492, 469));
		// An obstacle 300 ahead lies in the rush's path.
		ObstacleSprite obstacle = place(new ObstacleSprite(world, stage, 1), 300, 0);
		press(MotionEvent.ACTION_DOWN, 200);
		assertTrue(player.rushing);
		assertTrue(played(R.raw.fightingvoice));
		host.run(200);
		// The rush carries the runner from screen x 200 past 300.
		assertTrue(screenX() > 300);
		assertTrue(player.stamina < 105);
		// The rush leaves one fade effect.
		assertEquals(1, count(stage, FadeEffectSprite.class));
		assertEquals(List.of(469), drawn(controls(), 492, 469));
		host.run(300);
		// By 500 ms the obstacle is broken and the runner is still alive.
		assertFalse(obstacle.isLive());
		assertFalse(player.dead);
		assertTrue(played(R.raw.obstaclebroken1));
	}

	private Frame controls() {
		// Returns the world's ControlSelectScene frame, or null when there is none.
		for (Object f : (List<?>) GameHost.field(GameHost.field(world, "frameManager"), "frames")) {
			if (f instanceof ControlSelectScene) {
				return (Frame) f;
			}
		}
		return null;
	}

	@Test
	public void goldAndSilverCoinsCountOnceEach() throws Exception {
		startRunning();
		// Coins of types 1 and 2 placed on the runner are both picked up within 40 ms.
		place(new CoinSprite(world, stage, 1), 0, 0);
		place(new CoinSprite(world, stage, 2), 10, 0);
		host.run(40);
		assertEquals(300, world.coins);
		assertTrue(played(R.raw.eatcoin));
		// The total is unchanged 300 ms later, so neither coin counted twice.
		host.run(300);
		assertEquals(300, world.coins);
	}

	@Test
	public void anObstacleHitKnocksTheRunnerBackThenTheResultScreenOpens() throws Exception {
		startRunning();
		// A type-2 obstacle 20 ahead is hit almost at once.
		place(new ObstacleSprite(world, stage, 2), 20, 0);
		host.run(100);
		assertTrue(player.dead);
		assertTrue(world.finished);
		assertTrue(played(R.raw.deadvoice1));
		assertTrue(player.stateMachine.getCurrentKey() == State.BLOCK1 || player.stateMachine.getCurrentKey() == State.BLOCK2);
		host.run(300);
		// The hit throws the runner back, left of screen x 150.
		assertTrue(screenX() < 150);
		// The result screen is still absent 400 ms after the hit and is shown by 1100 ms.
		assertFalse(resultShown());
		host.run(700);
		assertTrue(resultShown());
	}

	@Test
	public void fallingFarBelowTheLastPlatformEndsTheRun() throws Exception {
		startRunning();
		// With no input the run ends in a fall; the loop gives up after 8000 ms.
		for (int t = 0; t < 8000 && !world.finished; t += 20) {
			host.frame();
		}
		assertTrue(player.getY() < ((FloorPlatform) stage.segments.getLast()).getBaseY() - 500);
		assertTrue(played(R.raw.downdead));
		host.run(500);
		assertTrue(resultShown());
	}

	@Test
	public void speedUpsComeAt20And50And90SecondsThenEvery40WithTheBanner() throws Exception {
		startRunning();
		float base = world.baseSpeed;
		for (int second : new int[] { 20, 50, 90, 130, 170 }) {
			// elapsedTime is set 30 ms short of each mark. The first frame stays below it and the
			// second crosses it, adding 30 to the base speed, for example 330 to 360 at 20 s.
			stage.elapsedTime = second * 1000 - 30;
			host.frame();
			assertEquals(base, world.baseSpeed, 0.01f);
			host.frame();
			base += 30;
			assertEquals(base, world.baseSpeed, 0.01f);
		}
		host.frame();
		// Five speed-ups leave five PulseEffect banners in the HUD.
		assertEquals(5, count(world.menu, PulseEffect.class));
		assertEquals(List.of(508), drawn(world.menu, 508));
	}

	@Test
	public void recordAndUnlockBannersDropOncePerRun() throws Exception {
		startRun(0);
		// Set after startRun, so these stored bests are tiny and are beaten early.
		host.activity.gameData.C3BestDistance = 1;
		host.activity.gameData.C3BestCoins = 100;
		// The distance record of 1 is beaten within the first 2500 ms.
		host.run(2500);
		assertTrue(played(R.raw.brokenrecord));
		// A coin then beats the coin record and plays the banner sound again.
		place(new CoinSprite(world, stage, 1), 0, 0);
		host.run(40);
		assertTrue(played(R.raw.brokenrecord));
		set(stage, "travelledDistance", 500 * 70);
		host.run(40);
		assertTrue(played(R.raw.brokenrecord));
		// Another coin plays no banner, because each banner drops once per run.
		place(new CoinSprite(world, stage, 1), 0, 0);
		host.run(100);
		assertFalse(played(R.raw.brokenrecord));
		// The three banners leave three CounterSprites in the HUD.
		assertEquals(3, count(world.menu, CounterSprite.class));
		assertEquals(List.of(196, 178, 194), drawn(world.menu, 196, 178, 194));
	}

	@Test
	public void platformsMoveOnceAfter1000Metres() throws Exception {
		startRun(0);
		FloorPlatform first = (FloorPlatform) stage.segments.getFirst();
		set(stage, "travelledDistance", 1001 * 70);
		// The first platform's base is taken at 2900 ms; within the next 700 ms it moves by more
		// than 15, with a rise or fall sound.
		host.run(2900);
		float base = first.getBaseY();
		host.run(700);
		assertTrue(played(R.raw.groundobjectup, R.raw.groundobjectdown));
		assertTrue(Math.abs(first.getBaseY() - base) > 15);
		base = first.getBaseY();
		// For 3500 ms more it stays within 10.5 of its new base, so the move happens once.
		host.run(3500);
		assertEquals(base, first.getBaseY(), 10.5f);
	}

	@Test
	public void level3ShowsTheJumpAndActionHints() throws Exception {
		startRunning();
		FloorPlatform first = (FloorPlatform) stage.segments.getFirst();
		// Brings the runner to 340 short of the first platform's end, where one of the two
		// jump-hint textures is drawn.
		while (player.getX() < first.getEndX() - 340) {
			host.frame();
		}
		assertEquals(1, drawn(stage, 287, 264).size());
		// A type-3 obstacle ahead brings up one of the two action-hint textures.
		place(new ObstacleSprite(world, stage, 3), 300, 0);
		host.frame();
		assertEquals(1, drawn(stage, 255, 249).size());
	}

	@Test
	public void newPlatformsStayWithinGapAndHeightLimitsAndSpeedWithin0To900() throws Exception {
		startRunning();
		// A base speed of 1000 is clamped to 900 on the next frame.
		world.baseSpeed = 1000;
		host.frame();
		assertEquals(900f, world.velocity, 0f);
		FloorPlatform last = (FloorPlatform) stage.segments.getLast();
		int added = 0;
		while (added < 8) {
			host.frame();
			FloorPlatform next = (FloorPlatform) stage.segments.getLast();
			if (next != last) {
				float gap = next.getStartX() - last.getEndX();
				// The first four new platforms come while metres is at most 100, and their gaps
				// stay within 200; once metres is 150 a gap may reach 1080. Every gap is above 60.
				assertTrue("gap " + gap, gap > 60 && gap <= (added < 4 ? 80 + 120 : 960 + 120));
				assertTrue(next.getBaseY() >= 60 && next.getBaseY() <= 420);
				float rise = next.getBaseY() - last.getBaseY(); // the runner bobs its floor by up to 2 a frame
				assertTrue("rise " + rise, rise >= -62 && rise <= 92);
				last = next;
				added++;
				world.metres = added < 4 ? 100 : 150;
			}
			// No obstacles are placed on these platforms.
			assertEquals(0, count(stage, ObstacleSprite.class));
		}
		// A slow-down larger than the speed floors velocity at 0.
		world.slowDownAmount = 2000;
		host.frame();
		assertEquals(0f, world.velocity, 0f);
		world.slowDownAmount = 0;
		// A bonus on a zero base speed still leaves velocity at 0.
		world.speedUpBonus = 200;
		world.baseSpeed = 0;
		host.frame();
		assertEquals(0f, world.velocity, 0f);
	}

	@Test
	public void theMiddleCardRunsLevel2FasterWithItsOwnMusicAndUnlockBannerButNoHints() throws Exception {
		// x 400 picks the middle card and stores a best distance of 500 first.
		startRun(0, 400);
		assertEquals(2, world.level);
		host.run(1900);
		// Level 2 runs at 360, against 330 on level 3.
		assertEquals(360f, world.baseSpeed, 0.01f);
		assertEquals("music/cave_music.ogg", host.activity.getSoundManager().getMusicPath());
		set(stage, "travelledDistance", 1000 * 70);
		host.run(100);
		assertTrue(played(R.raw.brokenrecord));
		assertEquals(List.of(169), drawn(world.menu, 196, 178, 194, 169));
		FloorPlatform first = (FloorPlatform) stage.segments.getFirst();
		// At the point where level 3 shows a jump hint, level 2 shows none.
		while (player.getX() < first.getEndX() - 340) {
			host.frame();
		}
		assertEquals(0, drawn(stage, 287, 264).size());
	}
}
