/*
 * Robolectric tests of the run's buffs, played through GameHost frame by frame. Each test starts a
 * run from the menu, turns off random buffs and obstacles by reflection, and places BuffPickup
 * objects in the runner's way. It then checks speed, jump, gravity, flying, sounds and timer bars
 * against game time. Timings count in 20 ms frames, so a five-second buff is checked just before
 * and just after its end.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.cylavo.rotboy.buff.BuffPickup;
import com.cylavo.rotboy.buff.BuffTimerIcon;
import com.cylavo.rotboy.buff.BuffType;
import com.cylavo.rotboy.buff.CoinSprite;
import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.ModeSelectScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buffs picked up during a run: each takes effect, shows its timer bar and wears off on time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BuffTest {
	private GameHost host;
	private GameWorld world;
	private GameScene stage;
	private Rusher player;

	private void startRun() {
		startRun(140);
	}

	/** Starts the mode of the card at x from the main menu (help skipped) until the runner runs. */
	private void startRun(float card) {
		host = new GameHost();
		host.runUntil(MenuScene.class, 3000);
		host.activity.gameData.helpPane = 1;
		host.activity.gameData.C3BestDistance = 500;
		// This tap on the menu leads to ModeSelectScene, and the card x then chooses the mode: 140
		// by default, 400 in the flying test.
		host.tap(686, 100);
		host.runUntil(ModeSelectScene.class, 1000);
		host.tap(card, 240);
		host.runUntil(GameWorld.class, 1000);
		world = (GameWorld) host.scene();
		stage = world.gameScene;
		player = stage.player;
		host.run(2000);
		// only the pickups a test places, and nothing in the runner's way
		spawnChances(0f);
	}

	private void spawnChances(float chance) {
		try {
			for (String name : new String[] { "buffChance", "obstacleChance" }) {
				// Private fields of GameScene, set on this stage; a renamed field turns up as
				// IllegalStateException.
				java.lang.reflect.Field field = GameScene.class.getDeclaredField(name);
				field.setAccessible(true);
				field.setFloat(stage, chance);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Places a pickup of the type in the runner's way, ahead by dx, and runs until ms have passed. */
	private BuffPickup pickUp(BuffType type, float dx, int ms) {
		BuffPickup pickup = new BuffPickup(world, stage, type);
		// At the runner's own height, so the pickup lies on its path.
		pickup.setPosition(player.getX() + dx, player.getY());
		stage.addChild(pickup);
		host.run(ms);
		return pickup;
	}

	private void pickUp(BuffType type) {
		// dx 0 puts the pickup on the runner, and 40 ms is two frames, enough to see it taken.
		pickUp(type, 0, 40);
	}

	private int played(int sound) {
		SoundPool pool = (SoundPool) GameHost.field(world.getSoundManager(), "soundPool");
		// Counts the plays that Robolectric's SoundPool shadow recorded for that resource id over
		// the pool's life.
		return shadowOf(pool).getResourcePlaybacks(sound).size();
	}

	private List<BuffTimerIcon> bars() {
		// A copy, so frames run later cannot change a list an assertion holds.
		return new ArrayList<BuffTimerIcon>(player.buffIcons);
	}

	/** Jumps from the ground and returns how high the runner rises. */
	private float jumpHeight() {
		float ground = player.getY(), top = ground;
		host.tap(600, 240);
		// 40 frames of 20 ms cover the whole jump; top keeps the highest y reached.
		for (int t = 0; t < 800; t += GameHost.FRAME_MS) {
			host.frame();
			top = Math.max(top, player.getY());
		}
		return top - ground;
	}

	private List<Object> children(Object container) {
		return new ArrayList<Object>((List<?>) GameHost.field(container, "children"));
	}

	@Test
	public void speedUpAddsTwoHundredWithItsSoundsAndTimerBarForFiveSeconds() {
		startRun();
		float base = world.velocity;
		BuffPickup pickup = pickUp(BuffType.SPEEDUPBUFF, 400, 0);
		// The pickup starts 400 ahead and the runner closes the gap; frames stop at the first
		// itembuff play, or after 3 s.
		for (int t = 0; t < 3000 && played(R.raw.itembuff) == 0; t += GameHost.FRAME_MS) {
			host.frame();
		}
		assertEquals(1, played(R.raw.itembuff));
		// taken when the runner touches the pickup as it is drawn
		assertEquals(player.getX(), pickup.getX() - pickup.getHalfWidth(), 55);
		host.frame();
		assertEquals(base + 200, world.velocity, 0.01);
		assertEquals(1, bars().size());
		assertTrue(children(player).contains(bars().get(0)));
		assertEquals(0, played(R.raw.dashspeedup));
		// dashspeedup follows about 200 ms after the pickup sound.
		host.run(200);
		assertEquals(1, played(R.raw.dashspeedup));

		// About 4.8 s after pickup the buff still holds, and by about 5.1 s it has worn off.
		host.run(4600);
		assertEquals(base + 200, world.velocity, 0.01);
		host.run(300);
		assertEquals(base, world.velocity, 0.01);
		assertTrue(bars().isEmpty());
	}

	@Test
	public void slowTakesTwoHundredForFiveSeconds() {
		startRun();
		float base = world.velocity;
		pickUp(BuffType.SLOWBUFF);
		assertEquals(1, played(R.raw.itembuff));
		assertEquals(base - 200, world.velocity, 0.01);
		assertEquals(BuffType.SLOWBUFF, bars().get(0).type);
		// 40 ms of pickUp plus 5100 ms puts this check just past the five seconds.
		host.run(5100);
		assertEquals(base, world.velocity, 0.01);
		assertTrue(bars().isEmpty());
	}

	@Test
	public void jumpBuffJumpsTwentyPercentHigherWithTheHigherJumpSoundForFiveSeconds() {
		startRun();
		pickUp(BuffType.JUMPBUFF);
		// a plain jump rises 750² / (2·1600) = 176; 20% more speed gives 253
		assertTrue(jumpHeight() > 230);
		assertEquals(1, played(R.raw.dashjumphigher));
		assertEquals(0, played(R.raw.dashjump));
		// 40 ms of pickUp, 840 of jumpHeight and 4300 here put the check about 5.2 s after pickup.
		host.run(4300);
		assertEquals(1f, world.jumpSpeedMultiplier, 0f);
		assertTrue(bars().isEmpty());
	}

	@Test
	public void heavyBuffPullsTheRunnerDownFasterForFiveSeconds() {
		startRun();
		pickUp(BuffType.HEAVYBUFF);
		assertEquals(1, played(R.raw.itembuff));
		assertEquals(BuffType.HEAVYBUFF, bars().get(0).type);
		// gravity ×1.4: 750² / (2·1600·1.4) = 126 instead of 176
		assertTrue(jumpHeight() < 150);
		host.run(4300);
		assertEquals(1f, world.gravityMultiplier, 0f);
		assertTrue(bars().isEmpty());
	}

	@Test
	public void flyBuffTakesOffAtDoubleSpeedUnhurtThenLandsOnALongPlatformAfterElevenSeconds() {
		startRun(400);
		float base = world.velocity;
		pickUp(BuffType.FLYBUFF);
		assertEquals(State.FLYSTATE1, player.stateMachine.getCurrentKey());
		assertTrue(player.flying && player.isFrozen());
		assertEquals(0, played(R.raw.startflymode));
		// The take-off sound comes after some 600 ms; by 2 s the runner is in FLYSTATE3 at double
		// speed, with the stage scaled to about 1.49.
		host.run(600);
		assertEquals(1, played(R.raw.startflymode));
		host.run(1400);
		assertEquals(State.FLYSTATE3, player.stateMachine.getCurrentKey());
		assertEquals(2 * base, world.velocity, 0.01);
		assertEquals(1.49f, (Float) GameHost.field(stage, "localScaleX"), 0.02f);
		// Children present now are ignored; only those added during the flight are checked.
		List<Object> before = children(stage);
		// on the ground every platform would bring an obstacle and a pickup
		spawnChances(1f);

		int coins = 0;
		// From 2 s to 10.8 s after pickup, each new child is checked on the frame it appears.
		for (int t = 2000; t < 10800; t += GameHost.FRAME_MS) {
			host.frame();
			// the camera follows the runner
			assertEquals(player.getX(), stage.getCameraX(), 1);
			assertEquals(player.getY(), stage.getCameraY(), 1);
			float floor = ((FloorPlatform) stage.segments.getLast()).getBaseY();
			for (Object o : children(stage)) {
				if (before.contains(o)) {
					continue;
				}
				before.add(o);
				assertFalse(o instanceof ObstacleSprite || o instanceof BuffPickup);
				if (o instanceof CoinSprite) {
					coins++;
					// coins line up in the air, 142..170 above the floor
					assertTrue(((CoinSprite) o).getY() - floor >= 142 && ((CoinSprite) o).getY() - floor <= 170);
				}
			}
		}
		assertTrue(coins > 0);
		assertTrue(player.flying);

		// Landing must come within 4 more seconds; the loop stops at the first frame that is not
		// flying.
		for (int t = 0; t < 4000 && player.flying; t += GameHost.FRAME_MS) {
			host.frame();
		}
		assertFalse(player.flying);
		FloorPlatform floor = stage.ground;
		assertTrue(floor.getEndX() - player.getX() > 300);
		assertEquals(State.FLYSTATE4, player.stateMachine.getCurrentKey());
		host.frame();
		assertEquals(base, world.velocity, 0.01);
		boolean field = false;
		for (Object o : children(stage)) {
			field |= o instanceof TimedSprite;
		}
		assertTrue(field);
		assertTrue(player.isFrozen());
		// The runner stays frozen just after landing and moves again within 500 ms.
		host.run(500);
		assertFalse(player.isFrozen());
		// the flight leaves the platforms at their usual heights, within 180 of the middle (a
		// platform bobs up to 10 lower when landed on)
		for (Object o : stage.segments) {
			float y = ((FloorPlatform) o).getBaseY();
			assertTrue("platform at " + y, y >= 50 && y <= 420);
		}
	}

	@Test
	public void endTasksRestoreWhatTheBuffsChangedAndASecondPickupExtendsTheBuff() {
		startRun();
		float base = world.velocity;
		float run = player.stateMachine.getCounter(State.RUN).getDuration();
		pickUp(BuffType.SPEEDUPBUFF);
		pickUp(BuffType.JUMPBUFF);
		host.run(1000);
		pickUp(BuffType.SLOWBUFF);
		pickUp(BuffType.SPEEDUPBUFF);
		pickUp(BuffType.JUMPBUFF);
		// speedUpBuffs counts both speed-ups, yet with the slow buff on, velocity equals base.
		assertEquals(1, player.slowBuffs);
		assertEquals(2, player.speedUpBuffs);
		assertEquals(3, bars().size());
		assertEquals(base, world.velocity, 0.01);

		// the first pickups' end tasks run but the second ones keep the buffs on
		host.run(4000);
		assertEquals(base, world.velocity, 0.01);
		assertEquals(1.2f, world.jumpSpeedMultiplier, 0f);
		assertEquals(3, bars().size());
		// Some 5 s after the second pickups, every ratio, bonus and multiplier is back to neutral
		// and no bar is left.
		host.run(1000);
		assertEquals(base, world.velocity, 0.01);
		assertEquals(1f, world.jumpSpeedMultiplier, 0f);
		assertEquals(1f, world.speedUpRatio, 0f);
		assertEquals(1f, world.slowDownRatio, 0f);
		assertEquals(0f, world.speedUpBonus + world.slowDownAmount, 0f);
		assertEquals(run, player.stateMachine.getCounter(State.RUN).getDuration(), 0.01);
		assertTrue(bars().isEmpty());
	}

	@Test
	public void aPickupAppliesOnceAndNotWhileFlyingOrDead() {
		startRun();
		pickUp(BuffType.MAGNETBUFF);
		pickUp(BuffType.SPEEDUPBUFF);
		// Within 200 ms more, each pickup has applied only once.
		host.run(200);
		assertEquals(1, player.speedUpBuffs);
		assertEquals(2, played(R.raw.itembuff));

		pickUp(BuffType.FLYBUFF);
		// While flying, the slow pickup and a second fly pickup play no sound and add no buff.
		pickUp(BuffType.SLOWBUFF);
		pickUp(BuffType.FLYBUFF);
		assertEquals(3, played(R.raw.itembuff));
		assertEquals(0, player.slowBuffs);
		assertEquals(1, bars().stream().filter(b -> b.type == BuffType.FLYBUFF).count());

		// Flying is forced off, so only dead can block the jump pickup.
		player.flying = false;
		player.dead = true;
		pickUp(BuffType.JUMPBUFF);
		assertEquals(3, played(R.raw.itembuff));
		assertEquals(0, player.jumpBuffs);
	}
}
