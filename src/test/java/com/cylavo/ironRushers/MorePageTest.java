/*
 * Checks the More page and the promote dialog against the app list that AppInfoManager keeps once
 * per process. Before each test, the manager instance is dropped by reflection and rebuilt from a
 * fresh GameHost. The test then waits for the background loader to fill the first three entries,
 * so every test sees the same three apps. Rows are reached by ListView child index, with the
 * header at index 0 and the apps from index 1. Several tests swap the manager's private apps array
 * to cover one app, a loading entry and no list at all.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylavo.rotboy.menu.MenuScene;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import talroVel.module.more.MoreActivity;
import talroVel.module.promote.AppInfo;
import talroVel.module.promote.AppInfoManager;
import talroVel.module.promote.PromoteDialog;

/** The More page (MoreActivity) and the promote dialog, fed by AppInfoManager from promote_apps.txt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MorePageTest {
	/**
	 * Expected row titles in list order; the app at index i has a store id ending in app followed
	 * by i + 1, so index 1 gives app2.
	 */
	private static final String[] NAMES = { "Placeholder App One", "Placeholder App Two", "Placeholder App Three" };
	private GameHost host;
	/**
	 * The manager's own array as returned; the loading test writes null into it and expects the
	 * page to see that entry as still loading.
	 */
	private AppInfo[] apps;

	@After
	public void forgetTheApps() throws Exception {
		// The manager lives once per process: each launch reads the list again, as a new process would.
		setField(AppInfoManager.class, null, "instance", null);
	}

	@Before
	public void launch() throws Exception {
		forgetTheApps();
		host = new GameHost();
		apps = AppInfoManager.getInstance(host.activity).getApps();
		// Polls every 20 ms for at most 500 tries, about ten seconds, until all three entries are
		// non-null; if they never fill, the later asserts fail rather than this loop.
		for (int i = 0; i < 500 && (apps[0] == null || apps[1] == null || apps[2] == null); i++) {
			Thread.sleep(20); // AppIconLoader fills the entries in the background
		}
	}

	@Test
	public void slotFourOfTheMainMenuOpensTheMorePageWithTheHeaderAndOneRowPerApp() throws Exception {
		assertTrue(host.runUntil(MenuScene.class, 3000));
		// Design point of main-menu slot four; the menu's launch of MoreActivity is caught as an
		// intent and then built from that same intent.
		host.tapDesign(686, 110);
		Intent intent = host.nextStartedActivity();
		assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
		ListView list = open(intent).findViewById(R.id.listView);

		// Child 0 is the list header, whose image must already be set.
		assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.image)).getDrawable());
		// Index 0, 1 and 2 of this array are the backgrounds expected for rows 1, 2 and 3.
		Drawable[] backgrounds = backgrounds(list); // for three rows: top, middle, bottom
		for (int i = 0; i < 3; i++) {
			// Rows start at child 1 because the header takes child 0.
			View row = list.getChildAt(i + 1);
			assertEquals(NAMES[i], text(row, R.id.title));
			assertEquals("A placeholder entry of the promoted-apps list.", text(row, R.id.description));
			assertNotNull(apps[i].getIcon());
			// The row's icon must wrap the very bitmap the loader stored in the AppInfo, not a
			// copy.
			assertSame(apps[i].getIcon(), ((BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable()).getBitmap());
			assertSame(backgrounds[i], row.findViewById(R.id.background).getBackground());
		}
	}

	@Test
	public void tappingARowOpensThatAppsStorePage() throws Exception {
		MoreActivity more = open(null);
		ListView list = more.findViewById(R.id.listView);
		// Child 2 is the second app's row, so its store link must end in app2.
		list.getChildAt(2).findViewById(R.id.select).performClick();
		Intent market = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.promo.app2", market.getDataString());
	}

	@Test
	public void aRowStillLoadingShowsLoadingDoesNothingWhenTappedAndFillsInOnceLoaded() throws Exception {
		// Kept so the entry can be put back later to simulate the load finishing.
		AppInfo second = apps[1];
		apps[1] = null;
		MoreActivity more = open(null);
		ListView list = more.findViewById(R.id.listView);
		View row = list.getChildAt(2);
		assertEquals("loading", text(row, R.id.title));
		assertEquals("......", text(row, R.id.description));
		// The loading row borrows the adapter's loading picture as its icon instead of an app
		// icon.
		assertSame(backgrounds(list)[4], ((ImageView) row.findViewById(R.id.icon)).getDrawable());
		row.findViewById(R.id.select).performClick();
		// A tap on a row that has no AppInfo yet must start no activity.
		assertNull(shadowOf(more).getNextStartedActivity());

		apps[1] = second;
		// Waits up to five seconds on each AppInfoLoader thread, then drains the main looper, so
		// the row refresh that follows loading has run before the title is read.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getSimpleName().equals("AppInfoLoader")) {
				t.join(5000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NAMES[1], text(list.getChildAt(2), R.id.title));
	}

	@Test
	public void theBackImageAndTheBackKeyCloseThePage() throws Exception {
		MoreActivity more = open(null);
		more.findViewById(R.id.back_button).performClick();
		assertTrue(more.isFinishing());

		more = open(null);
		// A full press, down then up, as the system would deliver it.
		more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(more.isFinishing());
		// Only the More page closes; the game activity beneath it keeps running.
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void oneAppGetsTheSingleBackgroundAndNoListLeavesOnlyTheBackImage() throws Exception {
		// With a one-entry list, the only row must take the single-row background, index 3, not
		// the top one.
		setField(AppInfoManager.class, AppInfoManager.getInstance(host.activity), "apps", new AppInfo[] { apps[2] });
		ListView list = open(null).findViewById(R.id.listView);
		// One header plus one app row.
		assertEquals(2, list.getChildCount());
		assertEquals(NAMES[2], text(list.getChildAt(1), R.id.title));
		assertSame(backgrounds(list)[3], list.getChildAt(1).findViewById(R.id.background).getBackground());

		// With no list at all, the page leaves the ListView without an adapter, yet the back image
		// must still be wired to close the page.
		setField(AppInfoManager.class, AppInfoManager.getInstance(host.activity), "apps", null);
		MoreActivity more = open(null);
		assertNull(((ListView) more.findViewById(R.id.listView)).getAdapter());
		assertTrue(more.findViewById(R.id.back_button).hasOnClickListeners());
	}

	@Test
	public void thePromoteDialogShownFromTheGameThreadOffersAnAppWhoseDownloadOpensItsStorePage() throws Exception {
		AlertDialog dialog = promote();
		assertTrue(dialog.isShowing());
		// The offered app is identified by its title; for example, a title equal to NAMES[2] gives
		// index 2 and an expected store id ending in app3.
		int i = java.util.Arrays.asList(NAMES).indexOf(shadowOf(dialog).getTitle().toString());
		assertTrue(i >= 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.example.promo.app" + (i + 1), host.nextStartedActivity().getDataString());

		dialog = promote();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(host.nextStartedActivity());

		setField(AppInfoManager.class, AppInfoManager.getInstance(host.activity), "apps", null);
		// With no apps loaded, no dialog is shown.
		assertNull(promote());
	}

	/** PromoteDialog.show from another thread, as RandomPromoteTask calls it on the GL thread. */
	private AlertDialog promote() throws Exception {
		// Cleared so that getLatestAlertDialog can only return a dialog made by this call.
		ShadowAlertDialog.reset();
		Thread game = new Thread(() -> PromoteDialog.show(host.activity, null));
		game.start();
		game.join(3000);
		// Idling the main looper runs whatever the game thread posted, so the dialog exists before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private MoreActivity open(Intent intent) {
		// setup carries the activity through create, start and resume; idling then lets any posted
		// list work finish.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return more;
	}

	/** The adapter's row pictures: top, middle, bottom, single, loading icon. */
	private static Drawable[] backgrounds(ListView list) {
		// The header makes the ListView wrap the page's adapter in a HeaderViewListAdapter, so the
		// field is read from the wrapped adapter.
		return (Drawable[]) GameHost.field(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter(), "backgrounds");
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void setField(Class<?> c, Object owner, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}
