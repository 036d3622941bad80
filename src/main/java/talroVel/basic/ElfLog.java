package talroVel.basic;

import android.util.Log;

/**
 * The engine's and the game's debug log.
 */
public final class ElfLog {
	/**
	 * Some callers print on every frame; false silences the log.
	 */
	public static boolean enabled = true;

	public static void print(String paramString) {
		if (enabled) {
			Log.d("ElfLog", paramString);
		}
	}
}
