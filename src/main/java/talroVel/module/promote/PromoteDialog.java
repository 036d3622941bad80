/*
 * Chooses the app to promote and posts a PromoteDialogTask for it to the UI thread; when no app is
 * given, it picks a random non-null entry of the loaded list.
 */
package talroVel.module.promote;

import android.app.Activity;

/**
 * A dialog promoting one app: its icon, name and description, with "Download" (opens the app's
 * market page) and "Cancel".
 */
public class PromoteDialog {

	/**
	 * Shows the dialog for app, or for a random loaded app when app is null; does nothing when no
	 * app is loaded. May be called from any thread: the dialog is built on the UI thread.
	 */
	public static void show(Activity activity, AppInfo app) {
		if (app == null) {
			AppInfo apps[] = AppInfoManager.getInstance(activity).getApps();
			if (apps == null) {
				return;
			}
			int loaded = 0;
			for (int i = 0; i < apps.length; i++) {
				if (apps[i] != null) {
					loaded += 1;
				}
			}
			if (loaded == 0) {
				return;
			}
			// pick is 0 to loaded-1 and counts down over non-null entries only: with apps {A,
			// null, B} and pick 1, the loop skips the null and takes B.
			int pick = (int) (Math.random() * loaded);
			for (int i = 0; i < apps.length; i++) {
				if (apps[i] != null && pick-- == 0) {
					app = apps[i];
					break;
				}
			}
		}
		activity.runOnUiThread(new PromoteDialogTask(activity, app));
	}

}
