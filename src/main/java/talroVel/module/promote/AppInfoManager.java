/*
 * Singleton for the whole process that parses the promoted-app list once and hands it to a
 * background thread to fill in. init reads the file into entries, sizes apps to match and starts
 * AppIconLoader. getApps returns that same array, so callers see the entries appear as the thread
 * writes them.
 */
package talroVel.module.promote;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;

/**
 * Holds the promoted apps, read from the plain data file APPS_FILE in the game's assets: one app a
 * line, "package name|app name|description|icon", icon naming a drawable of the game; empty lines
 * and lines starting with '#' are skipped.
 * <p>
 * The list is read at once, but each entry stays null until AppIconLoader, a background thread,
 * has decoded its icon, so the More page shows loading rows that fill in. Without the file the
 * list is null.
 */
public class AppInfoManager {

	static final String APPS_FILE = "promote_apps.txt";

	private static AppInfoManager instance;

	final Context context;

	/**
	 * The fields of each line, in file order; AppIconLoader turns entry i into apps[i].
	 */
	final List<String[]> entries = new ArrayList<String[]>();

	AppInfo apps[];

	private AppInfoManager(Context context) {
		// Keeps the application context rather than the caller's, so the long-lived singleton does
		// not hold an activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * Reads the list and starts loading the apps, once per process; later calls do nothing.
	 */
	public static synchronized void init(Context context) {
		if (instance == null) {
			instance = new AppInfoManager(context);
			// When the file cannot be opened, apps stays null and no loader thread starts.
			if (instance.readList()) {
				instance.apps = new AppInfo[instance.entries.size()];
				new AppIconLoader(instance).start();
			}
		}
	}

	public static AppInfoManager getInstance(Context context) {
		init(context);
		return instance;
	}

	/**
	 * The promoted apps; null when there is no list, and an entry is null while its app loads.
	 */
	public AppInfo[] getApps() {
		return apps;
	}

	private boolean readList() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(APPS_FILE), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					// Lines are trimmed first, so a '#' after leading spaces still marks a
					// comment.
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					// The pipe is escaped because split takes a regular expression. Example:
					// "a|b|c|d" gives four fields and is kept, while "a|b|c" gives three and is
					// dropped.
					String fields[] = line.split("\\|");
					if (fields.length == 4) {
						entries.add(fields);
					}
				}
			} finally {
				reader.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

}
