/*
 * Drives the game from a text script: play() reads one command per line from standard input, sends
 * it to whatever is in front (an open page, a tracked dialog, or the game surface), and then calls
 * report(). report() keeps the last scene, visible panes, result board, page text, dialog, banner
 * placement and music in fields, so each block prints only what changed since the previous one.
 * Touch commands reach the game only when no page or dialog is in front; those accept press TEXT
 * and back instead. main runs the single test through JUnitCore, prints each failure's trace to
 * standard error and exits with 0 on success and 1 otherwise.
 */
package com.cylavo.ironRushers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import talroVel.basic.Frame;
import talroVel.basic.Sprite;
import talroVel.basic.SoundManager;

/**
 * Starts the game in Robolectric on an 800x480 landscape screen and plays it from commands read on
 * standard input: tap/down/move/up X Y (screen pixels, origin top-left), back, home, return,
 * press TEXT, wait MS, quit. After each command it prints what a player would notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStart {
	/**
	 * Set at the start of play(); every other method reads the activity, scene and controller
	 * through it, so report() cannot run before play() creates it.
	 */
	private GameHost host;
	/**
	 * Simple class name of the scene at the last report, or "(activity finished)"; a different
	 * name gets the " (new)" mark.
	 */
	private String shownScene = "";
	/**
	 * Comma-joined names of the visible panes last printed; a panes line appears only when the new
	 * list differs.
	 */
	private String shownFrames = "";
	/**
	 * Music path that was playing at the last report, null when nothing was; a new path prints
	 * music, and a drop to null prints music stopped.
	 */
	private String music;
	/**
	 * Dialog reported as shown and not yet reported gone; while it is set, back goes to it and
	 * press searches its views.
	 */
	private Dialog dialog;
	/**
	 * Result board text at the last report, empty when no ResultScreen was visible.
	 */
	private String board = "";
	/**
	 * Starts as "hidden" so a banner that is hidden at the first report prints no banner line.
	 */
	private String banner = "hidden";
	/**
	 * Whole page block last printed, empty when no page is open.
	 */
	private String pageText = "";

	public static void main(String[] args) {
		Result result = new JUnitCore().run(GameStart.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The exit status lets a calling script tell a failed session from a normal one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		host = new GameHost();
		// realTime is switched on before anything is reported, so it covers the whole session.
		host.realTime = true;
		// The first report has no command behind it; it shows the state right after launch with
		// every tracked item new.
		report("start");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		// End of input behaves like quit: both fall through to the teardown below. Only a
		// finishing activity returns early and skips it.
		while ((line = in.readLine()) != null) {
			// A blank line splits into a single empty word, which matches no branch and is
			// reported as an empty command instead of printing the help text.
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("quit")) {
				break;
			} else if (w[0].equals("wait")) {
				// A missing or non-numeric MS throws here and ends the test with a failure.
				host.run(Integer.parseInt(w[1]));
			} else if (w[0].equals("back") && host.page != null) {
				// A down and an up event are both sent, as a real key press would send them.
				host.page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				host.page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				// One frame follows the input so the report sees its effect.
				host.frame();
			} else if (w[0].equals("back") && dialog != null) {
				dialog.onBackPressed();
				host.frame();
			} else if (w[0].equals("back")) {
				host.back();
			} else if (w[0].equals("press") && w.length > 1) {
				// The text is everything after the word press, inner spaces included, so "press
				// Play Now" looks for "Play Now"; substring(5) depends on the trimmed line
				// starting with press.
				String text = line.trim().substring(5).trim();
				// A page takes precedence over a dialog. With neither open, root is null and the
				// press is refused.
				View root = host.page != null ? host.page.get().getWindow().getDecorView()
						: dialog != null ? dialog.getWindow().getDecorView() : null;
				View target = root == null ? null : target(root, text);
				if (target == null) {
					System.out.println("? nothing on the page or dialog shows " + text);
					// continue skips report(), so a refused command prints only the question line.
					continue;
				}
				target.performClick();
				host.frame();
			} else if (w[0].equals("home")) {
				// home only pauses through the controller. return resumes and runs one frame so
				// the game can redraw.
				host.controller.pause();
			} else if (w[0].equals("return")) {
				host.controller.resume();
				host.frame();
			} else if (w.length == 3 && "tap down move up".contains(w[0]) && (host.page != null || dialog != null)) {
				System.out.println("? the page or dialog in front takes press TEXT and back");
				continue;
			} else if (w.length == 3 && "tap down move up".contains(w[0])) {
				// Coordinates pass through unchanged as screen pixels; a non-numeric value throws
				// NumberFormatException.
				float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
				if (w[0].equals("tap")) {
					// tap goes to the host as one gesture. down, move and up are single events,
					// each followed by one frame, so a drag is a down, any number of moves, and an
					// up.
					host.tap(x, y);
				} else {
					host.touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN
							: w[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y);
					host.frame();
				}
			} else if (!w[0].isEmpty()) {
				System.out.println("? commands: tap|down|move|up X Y, back, home, return, press TEXT, wait MS, quit");
				continue;
			}
			// Every accepted command, wait and home included, is followed by a report labelled
			// with the trimmed line.
			report(line.trim());
			// Once the activity is finishing, the session ends at once and skips the
			// pause/stop/destroy teardown.
			if (host.activity.isFinishing()) {
				return;
			}
		}
		// Teardown follows the lifecycle order: pause, then stop, then destroy.
		host.controller.pause().stop().destroy();
	}

	private void report(String command) throws Exception {
		// Collects one block: the command echoed after "> ", then a line for each change since the
		// previous report. The block is printed and flushed in one go so a driving program sees it
		// before sending its next command.
		StringBuilder s = new StringBuilder("> " + command + "\n");
		// Checked before the scene is read, so a closed page is announced ahead of the lines about
		// what lies behind it.
		if (host.leavePage()) {
			s.append("  page finished\n");
		}
		// After finishing, the scene is not read at all; the placeholder name keeps the (new)
		// comparison working.
		String scene = host.activity.isFinishing() ? "(activity finished)" : host.scene().getClass().getSimpleName();
		// While a page covers the game the scene line is left out, but shownScene still updates,
		// so coming back to the same scene prints no (new).
		if (host.page == null) {
			s.append("  scene: ").append(scene).append(scene.equals(shownScene) ? "" : " (new)").append('\n');
		}
		shownScene = scene;
		String rows = "";
		if (!host.activity.isFinishing() && host.page == null) {
			StringBuilder frames = new StringBuilder();
			// Reads the scene's private frame list by reflection. Only visible frames count, and
			// background and overlay frames are skipped.
			for (Object frame : (java.util.List<?>) GameHost.field(GameHost.field(host.scene(), "frameManager"), "frames")) {
				String name = frame.getClass().getSimpleName();
				if (((Frame) frame).isVisible() && !name.equals("BackgroundFrame") && !name.equals("OverlayFrame")) {
					frames.append(frames.length() == 0 ? "" : ", ").append(name);
					for (Object child : (java.util.List<?>) GameHost.field(frame, "children")) {
						// A ChoicePanel child is printed after its frame's name, for example
						// "ResultScreen with the rate prompt ChoicePanel".
						if (child instanceof ChoicePanel) {
							frames.append(" with the rate prompt ChoicePanel");
						}
					}
					// Only a visible ResultScreen fills rows; if there are several, the last in
					// frame order wins.
					if (frame instanceof ResultScreen) {
						rows = board((ResultScreen) frame);
					}
				}
			}
			// An empty list after a non-empty one still prints "panes: " with nothing after it.
			if (!frames.toString().equals(shownFrames)) {
				s.append("  panes: ").append(frames).append('\n');
			}
			shownFrames = frames.toString();
		}
		// The board line prints when the result board first appears or when its numbers change. A
		// vanished board prints nothing but resets the stored text, so a later identical board
		// prints again.
		if (!rows.isEmpty() && !rows.equals(board)) {
			s.append("  board: ").append(rows).append('\n');
		}
		board = rows;
		// A running GameWorld is summarised in every report, changed or not, because its distance
		// and coins move with time. A finished one is not summarised.
		if (host.page == null && host.scene() instanceof GameWorld && !((GameWorld) host.scene()).finished) {
			s.append(run((GameWorld) host.scene()));
		}
		Intent started;
		// Drains every activity start requested since the last report, in order.
		while ((started = host.nextStartedActivity()) != null) {
			s.append("  activity started: ").append(describe(started)).append('\n');
			// Only an intent with an explicit component opens as a page, and only when no page is
			// already open. Other intents are just listed.
			if (started.getComponent() != null && host.page == null) {
				host.openPage(started);
				host.run(1000); // the page loads its rows
			}
		}
		String text = "";
		if (host.page != null) {
			StringBuilder page = new StringBuilder();
			// The page is described by texts() over its whole view tree; the block prints only
			// when any of its text differs from the last one.
			texts(host.page.get().getWindow().getDecorView(), page);
			text = "  page: " + host.page.get().getClass().getSimpleName() + "\n" + page;
		}
		if (!text.equals(pageText)) {
			s.append(text);
		}
		pageText = text;
		// Robolectric remembers the most recent dialog. It counts as new only when it differs from
		// the tracked one and is actually showing.
		Dialog latest = ShadowDialog.getLatestDialog();
		if (latest != null && latest != dialog && latest.isShowing()) {
			s.append("  dialog shown: ").append(latest.getClass().getSimpleName()).append('\n');
			if (latest instanceof AlertDialog) {
				ShadowAlertDialog alert = shadowOf((AlertDialog) latest);
				s.append("    title: ").append(alert.getTitle()).append("\n    message: ").append(alert.getMessage()).append('\n');
				// BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1, so this visits the negative
				// button and then the positive one.
				for (int which = AlertDialog.BUTTON_NEGATIVE; which <= AlertDialog.BUTTON_POSITIVE; which++) {
					Button button = ((AlertDialog) latest).getButton(which);
					if (button != null && button.getVisibility() == View.VISIBLE) {
						s.append("    button: ").append(button.getText()).append('\n');
					}
				}
			}
			dialog = latest;
		} else if (dialog != null && !dialog.isShowing()) {
			s.append("  dialog gone\n");
			dialog = null;
		}
		View ad = host.activity.adView;
		int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
		// The banner reads hidden when it is not visible or while the slide-out animation is
		// attached, so it counts as hidden from the moment it starts leaving. Otherwise the layout
		// rules pick top over bottom and right over centre; bottom-right params print "shown at
		// the bottom right".
		String now = ad.getVisibility() != View.VISIBLE || ad.getAnimation() == host.activity.slideOutAnimation
				? "hidden" : "shown at the " + (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? "top" : "bottom")
						+ (rules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0 ? " right" : " centre");
		if (!now.equals(banner)) {
			s.append("  banner ").append(now).append('\n');
		}
		banner = now;
		SoundManager sounds = host.activity.getSoundManager();
		SoundPool pool = (SoundPool) GameHost.field(sounds, "soundPool");
		// Every field of R.raw is taken as a sound id. Each one played since the last
		// clearPlayed() prints once, marked silent only if every play had zero volume on both
		// sides.
		for (Field f : R.raw.class.getFields()) {
			// Starts true, so a sound with no playbacks would count as silent, but it prints only
			// if it was played.
			boolean silent = true;
			for (ShadowSoundPool.Playback played : shadowOf(pool).getResourcePlaybacks(f.getInt(null))) {
				silent &= played.leftVolume == 0 && played.rightVolume == 0;
			}
			if (shadowOf(pool).wasResourcePlayed(f.getInt(null))) {
				s.append("  sound: ").append(f.getName()).append(silent ? " (silent)\n" : "\n");
			}
		}
		// Clearing after reading makes the next report list only sounds caused by the next
		// command.
		shadowOf(pool).clearPlayed();
		MediaPlayer player = (MediaPlayer) GameHost.field(sounds, "musicPlayer");
		// Only a playing player counts, so a paused track reads as stopped. A switch between
		// tracks prints the new path with no stop line.
		String playing = player.isPlaying() ? sounds.getMusicPath() : null;
		if (playing != null && !playing.equals(music)) {
			s.append("  music: ").append(playing).append('\n');
		} else if (playing == null && music != null) {
			s.append("  music stopped\n");
		}
		music = playing;
		System.out.print(s);
		System.out.flush();
	}

	/** What the player sees of a run: the counters, and the floors and things ahead of the runner. */
	private static String run(GameWorld world) {
		// Positions are relative to the runner and cover the next 800 pixels, which is the screen
		// width here. For example, a floor from x 900 to 1500 with base 150, with the runner at x
		// 1000 and y 200, prints "floor -100..+500 at -50".
		Rusher runner = world.gameScene.player;
		StringBuilder s = new StringBuilder("  run: " + world.metres + " m, " + world.coins + " coins, runner "
				+ runner.stateMachine.getCurrentKey() + "\n  ahead (x, height from the runner):");
		// Every segment is cast to FloorPlatform. A floor is listed if it ends past the runner and
		// starts before the far edge, so the floor under the runner shows a negative start.
		for (Object o : world.gameScene.segments) {
			FloorPlatform floor = (FloorPlatform) o;
			if (floor.getEndX() > runner.getX() && floor.getStartX() < runner.getX() + 800) {
				s.append(String.format(" floor %+.0f..%+.0f at %+.0f;", floor.getStartX() - runner.getX(),
						floor.getEndX() - runner.getX(), floor.getBaseY() - runner.getY()));
			}
		}
		int coins = 0;
		// Coins are only counted. Buff pickups print their private type field and obstacles their
		// class name, each with its distance ahead.
		for (Object o : (java.util.List<?>) GameHost.field(world.gameScene, "children")) {
			Sprite thing = (Sprite) o;
			// Strictly ahead: a sprite exactly at the runner's x or at +800 is left out.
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

	/** The rows of the result board as it draws them now, and its new-best markers. */
	private String board(ResultScreen screen) {
		// Best records are gameData fields named after the level and read by reflection; for level
		// 2 these are C2BestCoins, C2BestDistance and C2BestScore.
		String best = "C" + screen.game.level + "Best";
		// Before a tap the board shows coins, distance and the running counter as score. Once
		// tapped, coins and distance read 0 and score shows the final score.
		return "coins " + (screen.tapped ? 0 : screen.coins) + ", distance " + (screen.tapped ? 0 : screen.distance)
				+ ", score " + (screen.tapped ? screen.score : screen.counter) + ", best coins "
				+ GameHost.field(host.activity.gameData, best + "Coins") + ", best distance "
				+ GameHost.field(host.activity.gameData, best + "Distance") + ", best score "
				+ GameHost.field(host.activity.gameData, best + "Score") + (screen.beatBestCoins ? "; new best coins" : "")
				+ (screen.beatBestDistance ? "; new best distance" : "") + (screen.beatBestScore ? "; new best score" : "");
	}

	/**
	 * What a press on the view showing text (as its text or content description) presses: the view
	 * itself, or in a row the tap target that lies over it.
	 */
	private static View target(View view, String text) {
		// An invisible view hides its whole subtree, so nothing under it can be pressed.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The match is exact on the whole text or content description. Because && binds tighter
		// than ||, the content-description test applies to every view, not just TextViews.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
				|| text.equals(String.valueOf(view.getContentDescription()))) {
			// Walks up from the matched view and, at each ancestor, searches that ancestor's
			// subtree for a click listener. This way a label inside a row resolves to the row's
			// tap target, even when that target is a sibling of the label.
			for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
				View pressed = clickable(v);
				if (pressed != null) {
					return pressed;
				}
			}
		}
		// Children are searched in order and the first hit wins, so a label shown twice resolves
		// to the earlier one in the tree.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View pressed = target(((ViewGroup) view).getChildAt(i), text);
			if (pressed != null) {
				return pressed;
			}
		}
		return null;
	}

	/**
	 * Depth-first with the parent first: returns the view itself if it has a click listener,
	 * otherwise the first such descendant. Visibility is not checked here.
	 */
	private static View clickable(View view) {
		if (view.hasOnClickListeners()) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View pressed = clickable(((ViewGroup) view).getChildAt(i));
			if (pressed != null) {
				return pressed;
			}
		}
		return null;
	}

	private static void texts(View view, StringBuilder s) {
		// Turns a view tree into report lines: visible TextViews become text lines, other visible
		// views with a content description become button lines, and each ListView adapter row is
		// collapsed onto one row line.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Rows are built from the adapter with a null convertView, not taken from attached
			// children, so rows outside the visible area are listed too.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				StringBuilder row = new StringBuilder();
				texts(list.getAdapter().getView(i, null, list), row);
				if (row.length() > 0) {
					// Joins a row's text lines with " | ", and the leading bar turns into a space.
					// For example, texts "Alice" and "120" become "row:  Alice | 120"; button
					// lines inside a row are left as they are.
					s.append("    row:").append(row.toString().replace("\n", "").replace("    text:", " |").replaceFirst("^ \\|", " ")).append('\n');
				}
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			// A TextView is treated as a leaf, so its children are never visited.
			s.append("    text: ").append(((TextView) view).getText()).append('\n');
		} else if (view.getContentDescription() != null && view.getVisibility() == View.VISIBLE) {
			// A visible non-text view with a content description is printed as a button, and its
			// subtree is not entered.
			s.append("    button: ").append(view.getContentDescription()).append('\n');
		} else if (view instanceof ViewGroup) {
			// An invisible ViewGroup still reaches this branch, so its visible descendants are
			// listed.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), s);
			}
		}
	}

	private static String describe(Intent i) {
		// Builds one line from the action, data, component class and each extra as key=value, each
		// included only when present. Extras follow the bundle's key order.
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
