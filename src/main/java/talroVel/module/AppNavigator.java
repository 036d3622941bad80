package talroVel.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import talroVel.basic.Scene;
import talroVel.module.more.MoreActivity;

/**
 * A AppNavigator support navigate to some apps.
 * 
 */
public class AppNavigator {

	/**
	 * Open an application's market page
	 * 
	 * @param activity
	 *            The activity
	 * @param packageName
	 *            The package name of the application.
	 */
	public static void openMarketPage(Activity activity, final String packageName) {

		// If no installed app handles market: links, startActivity throws
		// ActivityNotFoundException.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Launch an activity
	 * 
	 * @param context
	 *            The activity
	 * @param cls
	 *            The class of the activity.
	 */
	private static void launchActivity(Context context, Class cls) {
		// Explicit intent; the class must be declared in the manifest.
		context.startActivity(new Intent(context, cls));
	}

	/**
	 * Rate the application.
	 * 
	 * @param scene
	 *            Current Scene.
	 */
	public static void rateApp(Scene scene) {
		// Rates this app by using its own package name.
		Uri uri = Uri.parse("market://details?id="
				+ scene.getActivity().getPackageName());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		scene.getActivity().startActivity(it);
	}

	/**
	 * Share the application.
	 * 
	 * @param scene
	 *            Current scene.
	 */
	public static void shareApp(Scene scene) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		// The text carries a web link, so recipients without a market app can still open it.
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Have a try! https://market.android.com/details?id="
								+ scene.getActivity().getPackageName()
								+ "&feature=search_result");
		// createChooser shows the picker every time.
		scene.getActivity().startActivity(
				Intent.createChooser(sendIntent,
						"Share"));

	}

	/**
	 * Open more page.
	 * 
	 * @param scene
	 *            The scene.
	 */
	public static void openMorePage(Scene scene) {
		launchActivity(scene.getActivity(), MoreActivity.class);
	}

}
