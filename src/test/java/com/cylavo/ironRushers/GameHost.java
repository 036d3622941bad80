/*
 * Drives MainActivity under Robolectric. The constructor builds and resumes the activity and makes
 * the renderer's surface callbacks itself. Each frame advances the fake clock 20 ms, runs due
 * main-looper tasks, draws one frame and runs what that frame posted. Tests call run, runUntil,
 * tap or back to advance, scene and field to look inside, and openPage and leavePage to put
 * another activity in front.
 */
package com.cylavo.ironRushers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import talroVel.basic.Scene;
import talroVel.basic.SceneRenderer;

/**
 * Plays the host's part that Robolectric lacks: it runs the GL renderer frame by frame with a
 * stand-in GL, and delivers touches (screen pixels, origin top-left) and keys to MainActivity.
 */
class GameHost {
	static final int FRAME_MS = 20;

	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final SceneRenderer renderer;
	final GL10 gl = FakeGL.create();
	/** When set, each frame also waits its 20 ms of real time, as on a device. */
	boolean realTime;
	/** The page (another activity) that the game opened in front of it, or null. */
	ActivityController<? extends Activity> page;

	GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).create();
		activity = controller.get();
		// A device ignores start() on a player that has no music yet; Robolectric's default would not.
		shadowOf((MediaPlayer) field(activity.getSoundManager(), "musicPlayer"))
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		controller.start().postCreate(null).resume().visible();
		renderer = (SceneRenderer) field(activity, "renderer");
		// These are the GL thread's callbacks, made here with the fake GL so the renderer sets up
		// at the activity's screen size.
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, activity.getScreenWidth(), activity.getScreenHeight());
	}

	/** Runs frames for ms milliseconds of game time. */
	void run(int ms) {
		for (int t = 0; t < ms; t += FRAME_MS) {
			frame();
		}
	}

	void frame() {
		if (realTime) {
			try {
				Thread.sleep(FRAME_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// Advances Robolectric's clock, not real time, so game time moves 20 ms per frame.
		SystemClock.sleep(FRAME_MS);
		// Runs main-looper tasks already due, so touches and posts land before the frame draws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
		if (page == null) { // a page in front pauses the game and its GL view
			renderer.onDrawFrame(gl);
		}
		// Then runs what the frame posted to the main thread, such as runOnUiThread tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until the current scene is of the given class, at most ms of game time. */
	boolean runUntil(Class<?> sceneClass, int ms) {
		// Returns whether the scene was reached; the limit is in game time, rounded up to whole
		// frames.
		for (int t = 0; t < ms && !sceneClass.isInstance(scene()); t += FRAME_MS) {
			frame();
		}
		return sceneClass.isInstance(scene());
	}

	Scene scene() {
		return (Scene) field(activity, "scene");
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.onTouchEvent(e);
		e.recycle();
	}

	/** A press and release at screen pixel x, y, with a frame between them. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frame in between lets the game see the press before the release.
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A tap at a design point (800x480, origin bottom-left). */
	void tapDesign(float x, float y) {
		// Example: on an 800x480 screen, design point 100,380 becomes pixel 100,100; y is flipped
		// because the design origin is bottom-left.
		tap(x * activity.getScreenWidth() / 800f, (480 - y) * activity.getScreenHeight() / 480f);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
	}

	Intent nextStartedActivity() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the page that the intent names in front of the game, which goes to the background. */
	void openPage(Intent intent) throws ClassNotFoundException {
		controller.pause();
		// setup brings the page up to resumed and visible.
		page = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	/** Closes the page once it is finishing and brings the game back; false while it stays. */
	boolean leavePage() {
		if (page == null || !page.get().isFinishing()) {
			return false;
		}
		// The page is paused, stopped and destroyed before the game resumes.
		page.pause().stop().destroy();
		page = null;
		controller.resume();
		frame();
		return true;
	}

	static Object field(Object owner, String name) {
		// Walks up the superclasses, so fields declared in a parent are found; no match throws
		// IllegalArgumentException with the name.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
