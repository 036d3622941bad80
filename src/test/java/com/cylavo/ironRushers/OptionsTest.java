/*
 * Drives the options screen with GameHost taps in design coordinates and checks each result in
 * three ways. First, the SoundManager's private MediaPlayer and SoundPool are read by reflection.
 * Second, the saved GameData is loaded from SettingsStorage. Third, one frame is drawn through a
 * recording GL10, so the texture id drawn at a given x shows which button state is on screen.
 * clicks() both reports and clears the click playbacks, so tests call it once first to drop the
 * clicks made while getting to the screen.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.cylavo.rotboy.menu.MenuScene;
import com.cylavo.rotboy.menu.OptionsScene;
import com.cylavo.rotboy.menu.ModeSelectScene;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import talroVel.basic.SettingsStorage;
import talroVel.basic.SoundManager;
import talroVel.opengl.ResourceManager;

/** The options screen (OptionsScene): music, sound effects and the control layout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OptionsTest {
	private GameHost host;

	@Test
	public void theMusicButtonTurnsTheMusicOffAndOnAndShowsWhichItIs() {
		toOptions();
		assertTrue(musicPlaying());
		// Drops the clicks made on the way to the options screen.
		clicks();

		// Design point of the music button.
		host.tapDesign(135, 305);
		assertFalse(musicPlaying());
		assertTrue(sounds().isMuted());
		// Muting music does not mute effects, so the button's own click still plays at volume 1.
		assertEquals(List.of(1f), clicks());
		Map<Integer, Float> drawn = drawFrame();
		// While music is off, texture 224 is drawn at the button's x and texture 294 is not drawn
		// at all; turning music back on swaps them.
		assertEquals(135f, drawn.get(224), 0.1f);
		assertFalse(drawn.containsKey(294));

		host.tapDesign(135, 305);
		assertTrue(musicPlaying());
		assertEquals(List.of(1f), clicks());
		assertEquals(135f, drawFrame().get(294), 0.1f);
	}

	/** The sound button's own click sounds before it turns the effects over; while they are off any effect is silent. */
	@Test
	public void theSoundButtonTurnsTheEffectsOffAndOnAndEffectsAreSilentWhileOff() {
		toOptions();
		clicks();

		// Design point of the sound-effects button.
		host.tapDesign(375, 305);
		assertEquals(List.of(1f), clicks());
		Map<Integer, Float> drawn = drawFrame();
		assertEquals(375f, drawn.get(261), 0.1f);
		assertFalse(drawn.containsKey(246));
		host.tapDesign(135, 305);
		// With effects off, the music button's click still plays but at volume 0, and the music
		// toggle itself still works.
		assertEquals(List.of(0f), clicks());
		assertFalse(musicPlaying());

		host.tapDesign(375, 305);
		assertEquals(List.of(0f), clicks());
		assertEquals(375f, drawFrame().get(246), 0.1f);
		host.tapDesign(135, 305);
		assertEquals(List.of(1f), clicks());
	}

	@Test
	public void bothSoundSettingsAreSavedOnPauseAndReadBackOnTheNextLaunch() {
		toOptions();
		host.tapDesign(135, 305);
		host.tapDesign(375, 305);
		// The controller's pause is what saves both settings; the next GameHost must read them
		// back.
		host.controller.pause();

		toOptions();
		assertTrue(sounds().isMuted());
		assertTrue(sounds().isVolumeZero());
		// Muted music keeps its track path; only playback stays stopped.
		assertEquals("music/begin1.ogg", sounds().getMusicPath());
		assertFalse(musicPlaying());
		Map<Integer, Float> drawn = drawFrame();
		// Both off-state textures must show on the fresh launch, proving the saved settings
		// reached the screen.
		assertTrue(drawn.containsKey(224) && drawn.containsKey(261));
	}

	@Test
	public void mutedMusicIsNotResumedOnReturnFromTheBackgroundButPlayingMusicIs() {
		toOptions();
		host.controller.pause();
		assertFalse(musicPlaying());
		// Unmuted music stopped by the pause restarts on resume.
		host.controller.resume();
		assertTrue(musicPlaying());

		host.tapDesign(135, 305);
		host.controller.pause();
		host.controller.resume();
		// A frame after resume gives any deferred restart a chance to run, so the check below
		// covers it too.
		host.frame();
		assertFalse(musicPlaying());
	}

	@Test
	public void aPressInEitherBoxChoosesTheControlLayoutShowsItAndSavesIt() {
		toOptions();
		clicks();

		// The left box at (130, 120) sets controlChoose to 1, and the right box at (375, 120) sets
		// it back to 0; each choice is saved at once.
		host.tapDesign(130, 120);
		assertEquals(1, host.activity.gameData.controlChoose);
		assertEquals(1, savedGameData().controlChoose);
		assertEquals(List.of(1f), clicks());
		Map<Integer, Float> drawn = drawFrame();
		// Under choice 1, texture 164 is drawn at the left box's x and texture 175 at the right
		// box's x; choice 0 shows 146 and 168 instead.
		assertEquals(135f, drawn.get(164), 0.1f);
		assertEquals(375f, drawn.get(175), 0.1f);

		host.tapDesign(375, 120);
		assertEquals(0, host.activity.gameData.controlChoose);
		assertEquals(0, savedGameData().controlChoose);
		assertEquals(List.of(1f), clicks());
		drawn = drawFrame();
		assertEquals(135f, drawn.get(146), 0.1f);
		assertEquals(375f, drawn.get(168), 0.1f);
	}

	@Test
	public void aPressOutsideBothBoxesChangesNothingAndMakesNoSound() {
		toOptions();
		// Starts from 1 so that a stray hit on the right box would show up as a change to 0.
		host.activity.gameData.controlChoose = 1;
		clicks();
		// Four points outside both boxes; none may click, change the choice or disturb the music.
		for (float[] p : new float[][] { { 255, 120 }, { 130, 185 }, { 130, 55 }, { 440, 120 } }) {
			host.tapDesign(p[0], p[1]);
		}
		assertEquals(1, host.activity.gameData.controlChoose);
		assertEquals(List.of(), clicks());
		assertTrue(musicPlaying());
	}

	@Test
	public void aGameStartedAfterChoosingTheLeftBoxJumpsOnTheLeftAndShowsTheJumpButtonThere() {
		toOptions();
		host.tapDesign(130, 120);
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 500));
		// Marks the help pane as seen, so the mode-card tap goes straight into the run.
		host.activity.gameData.helpPane = 1;
		host.tapDesign(686, 380);
		assertTrue(host.runUntil(ModeSelectScene.class, 500));
		host.tapDesign(136, 240);
		assertTrue(host.runUntil(GameWorld.class, 500));
		// Three seconds let the run start and the control icons appear.
		host.run(3000);

		Map<Integer, Float> drawn = drawFrame();
		int jumpIcons = 0, actionIcons = 0;
		// Only the icons of the runner's current state are drawn, so each one that is present must
		// sit at its side, and at least one of each group must show.
		for (int id : new int[] { 466, 487, 491, 496 }) {
			if (drawn.containsKey(id)) {
				jumpIcons++;
				assertEquals(100f, drawn.get(id), 0.1f);
			}
		}
		for (int id : new int[] { 468, 469, 492 }) {
			if (drawn.containsKey(id)) {
				actionIcons++;
				assertEquals(700f, drawn.get(id), 0.1f);
			}
		}
		assertTrue(jumpIcons > 0 && actionIcons > 0);

		pool().clearPlayed();
		// Screen points on each half: with the left layout, a tap on the left half jumps and a tap
		// on the right half does not.
		host.tap(200, 240);
		assertTrue(jumped());
		pool().clearPlayed();
		host.tap(600, 240);
		assertFalse(jumped());
	}

	@Test
	public void backReturnsToTheMainMenu() {
		host = new GameHost();
		assertTrue(host.runUntil(MenuScene.class, 3000));
		// Kept to prove that back returns to this same menu instance rather than a new one.
		Object menu = host.scene();
		host.tapDesign(686, 295);
		assertTrue(host.runUntil(OptionsScene.class, 500));
		host.back();
		assertTrue(host.runUntil(MenuScene.class, 500));
		assertSame(menu, host.scene());
	}

	private boolean jumped() {
		return pool().wasResourcePlayed(R.raw.dashjump) || pool().wasResourcePlayed(R.raw.dashjumphigher)
				|| pool().wasResourcePlayed(R.raw.dashsecondjump);
	}

	private GameData savedGameData() {
		// Reads the saved copy, not the in-memory GameData, so the assert proves the choice was
		// written.
		return (GameData) SettingsStorage.load(host.activity, GameData.class);
	}

	/** A new launch, through the loading scene to the main menu, then slot 2 to the options. */
	private void toOptions() {
		host = new GameHost();
		assertTrue(host.runUntil(MenuScene.class, 3000));
		host.tapDesign(686, 295);
		assertTrue(host.runUntil(OptionsScene.class, 500));
	}

	private SoundManager sounds() {
		return host.activity.getSoundManager();
	}

	private boolean musicPlaying() {
		return ((MediaPlayer) GameHost.field(sounds(), "musicPlayer")).isPlaying();
	}

	private ShadowSoundPool pool() {
		return shadowOf((SoundPool) GameHost.field(sounds(), "soundPool"));
	}

	/** Volumes of the click sounds played since the last call. */
	private List<Float> clicks() {
		List<Float> volumes = new ArrayList<>();
		for (ShadowSoundPool.Playback p : pool().getResourcePlaybacks(R.raw.click_button)) {
			// Only the left volume is kept; a click is expected at either 1 or 0.
			volumes.add(p.leftVolume);
		}
		// Clearing here makes each call report only what played since the previous call.
		pool().clearPlayed();
		return volumes;
	}

	/** Runs one frame and returns each atlas texture drawn, with the design x it was drawn at. */
	private Map<Integer, Float> drawFrame() {
		Map<Object, Integer> ids = new IdentityHashMap<>();
		// Maps each atlas texture's texCoords object, by identity, to its id, so the pointer
		// passed to glTexCoordPointer can be named.
		for (int id = 128; id <= 509; id++) {
			ids.put(GameHost.field(ResourceManager.getTexture(id), "texCoords"), id);
		}
		Map<Integer, Float> drawn = new HashMap<>();
		Deque<float[]> stack = new ArrayDeque<>();
		// Tracks only the x translation and x scale of the current matrix, which is enough for the
		// drawn x; for example, glScalef(2) then glTranslatef(50) after an identity load leaves m
		// = {100, 2}.
		float[] m = {0, 1};
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
				(proxy, method, a) -> {
					switch (method.getName()) {
					case "glLoadIdentity": m[0] = 0; m[1] = 1; break;
					case "glPushMatrix": stack.push(m.clone()); break;
					case "glPopMatrix": float[] top = stack.pop(); m[0] = top[0]; m[1] = top[1]; break;
					case "glTranslatef": m[0] += m[1] * (Float) a[0]; break;
					case "glScalef": m[1] *= (Float) a[0]; break;
					case "glTexCoordPointer":
						// a[3] is the coordinate pointer; when an id is drawn more than once in a
						// frame, the last x recorded wins.
						if (ids.containsKey(a[3])) drawn.put(ids.get(a[3]), m[0]);
						break;
					default: break;
					}
					// Every call is still passed to the host's real GL, so the frame draws
					// normally.
					return method.invoke(host.gl, a);
				});
		ResourceManager.initGl(gl);
		host.renderer.onDrawFrame(gl);
		// Puts the host's GL back so that later frames draw without the recorder.
		ResourceManager.initGl(host.gl);
		return drawn;
	}
}
