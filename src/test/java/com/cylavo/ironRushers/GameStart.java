package com.cylavo.ironRushers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import com.cylavo.rotboy.buff.BuffPickup;
import com.cylavo.rotboy.buff.CoinSprite;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import talroVel.basic.Frame;
import talroVel.basic.Sprite;
import talroVel.basic.SoundManager;

/**
 * Starts the game in Robolectric on an 800x480 landscape screen and plays it from commands read on
 * standard input: tap/down/move/up X Y (screen pixels, origin top-left), back, home, return,
 * wait MS, quit. After each command it prints what a player would notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStart {
	private GameHost host;
	private String shownScene = "";
	private String shownFrames = "";
	private String music;
	private Dialog dialog;

	public static void main(String[] args) {
		Result result = new JUnitCore().run(GameStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		host = new GameHost();
		host.realTime = true;
		report("start");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("quit")) {
				break;
			} else if (w[0].equals("wait")) {
				host.run(Integer.parseInt(w[1]));
			} else if (w[0].equals("back")) {
				host.back();
			} else if (w[0].equals("home")) {
				host.controller.pause();
			} else if (w[0].equals("return")) {
				host.controller.resume();
				host.frame();
			} else if (w.length == 3 && "tap down move up".contains(w[0])) {
				float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
				if (w[0].equals("tap")) {
					host.tap(x, y);
				} else {
					host.touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN
							: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y);
					host.frame();
				}
			} else if (!w[0].isEmpty()) {
				System.out.println("? commands: tap|down|move|up X Y, back, home, return, wait MS, quit");
				continue;
			}
			report(line.trim());
			if (host.activity.isFinishing()) {
				return;
			}
		}
		host.controller.pause().stop().destroy();
	}

	private void report(String command) throws Exception {
		StringBuilder s = new StringBuilder("> " + command + "\n");
		String scene = host.activity.isFinishing() ? "(activity finished)" : host.scene().getClass().getSimpleName();
		s.append("  scene: ").append(scene).append(scene.equals(shownScene) ? "" : " (new)").append('\n');
		shownScene = scene;
		if (!host.activity.isFinishing()) {
			StringBuilder frames = new StringBuilder();
			for (Object frame : (java.util.List<?>) GameHost.field(GameHost.field(host.scene(), "frameManager"), "frames")) {
				String name = frame.getClass().getSimpleName();
				if (((Frame) frame).isVisible() && !name.equals("BackgroundFrame") && !name.equals("OverlayFrame")) {
					frames.append(frames.length() == 0 ? "" : ", ").append(name);
					for (Object child : (java.util.List<?>) GameHost.field(frame, "children")) {
						if (child instanceof ChoicePanel) {
							frames.append(" with the rate prompt ChoicePanel");
						}
					}
				}
			}
			if (!frames.toString().equals(shownFrames)) {
				s.append("  panes: ").append(frames).append('\n');
			}
			shownFrames = frames.toString();
		}
		if (host.scene() instanceof GameWorld && !((GameWorld) host.scene()).finished) {
			s.append(run((GameWorld) host.scene()));
		}
		Intent started;
		while ((started = host.nextStartedActivity()) != null) {
			s.append("  activity started: ").append(describe(started)).append('\n');
			if (started.getComponent() != null) {
				s.append(show(started));
			}
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		if (latest != null && latest != dialog && latest.isShowing()) {
			s.append("  dialog shown: ").append(latest.getClass().getSimpleName()).append('\n');
		}
		dialog = latest;
		SoundManager sounds = host.activity.getSoundManager();
		SoundPool pool = (SoundPool) GameHost.field(sounds, "soundPool");
		for (Field f : R.raw.class.getFields()) {
			if (shadowOf(pool).wasResourcePlayed(f.getInt(null))) {
				s.append("  sound: ").append(f.getName()).append('\n');
			}
		}
		shadowOf(pool).clearPlayed();
		MediaPlayer player = (MediaPlayer) GameHost.field(sounds, "musicPlayer");
		String now = player.isPlaying() ? sounds.getMusicPath() : null;
		if (now != null && !now.equals(music)) {
			s.append("  music: ").append(now).append('\n');
		} else if (now == null && music != null) {
			s.append("  music stopped\n");
		}
		music = now;
		System.out.print(s);
		System.out.flush();
	}

	/** What the player sees of a run: the counters, and the floors and things ahead of the runner. */
	private static String run(GameWorld world) {
		Rusher runner = world.bottomBar.player;
		StringBuilder s = new StringBuilder("  run: " + world.shieldTimer + " m, " + world.speedTimer + " coins, runner "
				+ runner.stateMachine.getCurrentKey() + "\n  ahead (x, height from the runner):");
		for (Object o : world.bottomBar.segments) {
			FloorPlatform floor = (FloorPlatform) o;
			if (floor.getEndX() > runner.getX() && floor.getStartX() < runner.getX() + 800) {
				s.append(String.format(" floor %+.0f..%+.0f at %+.0f;", floor.getStartX() - runner.getX(),
						floor.getEndX() - runner.getX(), floor.getBaseY() - runner.getY()));
			}
		}
		int coins = 0;
		for (Object o : (java.util.List<?>) GameHost.field(world.bottomBar, "children")) {
			Sprite thing = (Sprite) o;
			if (thing.getX() > runner.getX() && thing.getX() < runner.getX() + 800) {
				if (thing instanceof CoinSprite) {
					coins++;
				} else if (thing instanceof BuffPickup) {
					s.append(String.format(" %s %+.0f;", GameHost.field(thing, "type"), thing.getX() - runner.getX()));
				} else if (thing instanceof ObstacleSprite) {
					s.append(String.format(" %s %+.0f;", thing.getClass().getSimpleName(), thing.getX() - runner.getX()));
				}
			}
		}
		return s.append(" ").append(coins).append(" coins\n").toString();
	}

	/** Opens the started page as the device would, prints the text it shows, then leaves it. */
	private static String show(Intent intent) throws Exception {
		ActivityController<?> page = Robolectric
				.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup();
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		StringBuilder s = new StringBuilder();
		texts(page.get().getWindow().getDecorView(), s);
		page.pause().stop().destroy();
		return s.toString();
	}

	private static void texts(View view, StringBuilder s) {
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				StringBuilder row = new StringBuilder();
				texts(list.getAdapter().getView(i, null, list), row);
				if (row.length() > 0) {
					s.append("    row:").append(row.toString().replace("\n", "").replace("    text:", " |").replaceFirst("^ \\|", " ")).append('\n');
				}
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			s.append("    text: ").append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), s);
			}
		}
	}

	private static String describe(Intent i) {
		StringBuilder s = new StringBuilder();
		if (i.getAction() != null) {
			s.append(i.getAction()).append(' ');
		}
		if (i.getData() != null) {
			s.append(i.getData()).append(' ');
		}
		if (i.getComponent() != null) {
			s.append(i.getComponent().getClassName()).append(' ');
		}
		if (i.getExtras() != null) {
			for (String k : i.getExtras().keySet()) {
				s.append(k).append('=').append(i.getExtras().get(k)).append(' ');
			}
		}
		return s.toString().trim();
	}
}
