/*
 * Robolectric tests of the talroVel Scene, built on a real MainActivity, with FakeGL as the GL. A
 * shared log records task runs, Probe sprite updates, draws and resets, and Touchable touches in
 * the order they happen, and each test asserts the exact sequence. The tests cover deferred tasks,
 * frames and sprites that join only on update, layer order for drawing and touch, pausing, and
 * SettingsStorage falling back to defaults.
 */
package talroVel.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.cylavo.ironRushers.FakeGL;
import com.cylavo.ironRushers.GameData;
import com.cylavo.ironRushers.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The engine rules the game rests on: tasks, deferred frames and sprites, touches, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EngineTest {
	/**
	 * Every callback appends here; JUnit makes a new instance per test, so the list starts empty
	 * each time.
	 */
	private final List<String> log = new ArrayList<>();
	private final GL10 gl = FakeGL.create();
	private Scene scene;

	@Before
	public void setUp() {
		// The empty anonymous body gives a plain Scene over the activity.
		scene = new Scene(Robolectric.buildActivity(MainActivity.class).create().get()) {
		};
	}

	private Runnable task(String name) {
		return () -> log.add(name);
	}

	/**
	 * Logs each update, draw and reset together with its name.
	 */
	private class Probe extends Sprite {
		final String name;

		Probe(Frame frame, Layer layer, String name) {
			super(frame.scene, frame, layer);
			this.name = name;
		}

		@Override
		public void onUpdate(float dt) {
			log.add("update " + name);
		}

		@Override
		public void onDraw(GL10 gl) {
			log.add("draw " + name);
		}

		@Override
		public void onReset() {
			log.add("reset " + name);
		}
	}

	/**
	 * Logs the touch point rounded to whole units. The consumes flag is returned from onTouch and
	 * decides whether dispatch goes on.
	 */
	private class Touchable implements Element {
		final String name;
		final boolean consumes;

		Touchable(String name, boolean consumes) {
			this.name = name;
			this.consumes = consumes;
		}

		@Override
		public boolean onTouch(MotionEvent e) {
			log.add(name + " " + Math.round(e.getX()) + "," + Math.round(e.getY()));
			return consumes;
		}
	}

	@Test
	public void tasksRunInOrderAfterTheirDelayAndTasksPostedWhileRunningWait() {
		// Due at 100 ms, so updates of 60 and then 40 reach it only on the second update.
		scene.postTaskDelayed(task("late"), 100);
		scene.postTask(task("first"));
		// Posts another task while the queue runs; that inner task waits for the next update.
		scene.postTask(() -> scene.postTask(task("posted while running")));
		scene.postTask(task("second"));
		scene.update(60);
		assertEquals(List.of("first", "second"), log);
		scene.update(40);
		// On the second update, the delayed task now due runs before the task posted during the
		// first update.
		assertEquals(List.of("first", "second", "late", "posted while running"), log);
	}

	@Test
	public void framesAndSpritesJoinAndLeaveOnlyBetweenUpdatesInLayerOrder() {
		Frame top = new Frame(scene, ElfType.SHIELDED);
		Frame below = new Frame(scene, ElfType.BOTTON_LAYER);
		// top is added first but drawn last, because frames are drawn in layer order.
		scene.addFrame(top);
		scene.addFrame(below);
		top.addChild(new Probe(top, ElfType.SHIELDED, "t"));
		below.addChild(new Probe(below, ElfType.AREA, "b2"));
		below.addChild(new Probe(below, ElfType.BOTTON_LAYER, "b1"));
		// Before any update nothing has joined, so this draw logs nothing.
		scene.draw(gl);
		assertTrue("nothing joins before the scene updates", log.isEmpty());

		scene.update(20);
		scene.draw(gl);
		// The first three entries are the updates from update(20).
		assertEquals(List.of("draw b1", "draw b2", "draw t"), log.subList(3, 6));

		log.clear();
		// Hiding a frame stops its drawing at once, with no update needed.
		top.setVisible(false);
		scene.draw(gl);
		assertEquals(List.of("draw b1", "draw b2"), log);

		log.clear();
		// Disabling takes effect on the next update, which resets the frame's sprites.
		top.setEnabled(false);
		scene.update(20);
		scene.draw(gl);
		assertTrue(log.contains("reset t"));
		assertEquals(List.of("draw b1", "draw b2"), log.subList(log.size() - 2, log.size()));
	}

	@Test
	public void aRetiredSpriteIsDroppedAndResetAndPausingFreezesUpdates() {
		Frame frame = scene.getFrame();
		Probe probe = new Probe(frame, ElfType.AREA, "p");
		frame.addChild(probe);
		scene.update(20);
		// The paused update logs nothing.
		scene.pause();
		scene.update(20);
		scene.resume();
		// Once hidden, the sprite is updated one more time and then reset, and is never updated
		// again.
		probe.setVisible(false);
		scene.update(20);
		scene.update(20);
		assertEquals(List.of("update p", "update p", "reset p"), log);
	}

	@Test
	public void touchesReachElementsInDesignUnitsInLayerOrderUntilOneConsumes() {
		// Layers are added bottom-up here, while touches are dispatched top-down.
		scene.addObject(new Touchable("area", true), ElfType.AREA);
		scene.addObject(new Touchable("shield", false), ElfType.SHIELDED);
		scene.addObject(new Touchable("button", false), ElfType.FOREGROUND_AREA);
		// Screen point (200, 80) arrives as (200, 400): x keeps 200 and y is flipped on this
		// 480-high screen, 480 - 80 = 400.
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 80, 0);
		// area consumes the touch, so dispatchTouch reports true.
		assertTrue(scene.dispatchTouch(e));
		assertEquals(List.of("button 200,400", "shield 200,400", "area 200,400"), log);

		log.clear();
		Touchable pane = new Touchable("pane", true);
		// A second consumer in the shield layer, added after shield, stops the touch before it
		// reaches area.
		scene.addObject(pane, ElfType.SHIELDED);
		scene.dispatchTouch(e);
		assertEquals(List.of("button 200,400", "shield 200,400", "pane 200,400"), log);

		log.clear();
		// Removing twice: the second call finds nothing and returns false.
		assertTrue(scene.removeObject(pane));
		assertFalse(scene.removeObject(pane));
		scene.dispatchTouch(e);
		// With pane gone, area is reached third again.
		assertEquals("area 200,400", log.get(2));
	}

	@Test
	public void settingsAreReadBackAndADefaultStandsInWhenNoneOrNoneReadableIsStored() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Nothing is stored yet, so load gives a default GameData.
		GameData fresh = (GameData) SettingsStorage.load(context, GameData.class);
		assertEquals(0, fresh.controlChoose);

		fresh.controlChoose = 1;
		SettingsStorage.save(context, fresh);
		GameData read = (GameData) SettingsStorage.load(context, GameData.class);
		// load builds a new object from the saved data.
		assertNotSame(fresh, read);
		assertEquals(1, read.controlChoose);

		// The settings live in a private file named after the class; junk bytes written there make
		// load fall back to the default.
		try (FileOutputStream out = context.openFileOutput(GameData.class.getName(), Context.MODE_PRIVATE)) {
			out.write(new byte[] { 1, 2, 3 });
		}
		assertEquals(0, ((GameData) SettingsStorage.load(context, GameData.class)).controlChoose);
	}
}
