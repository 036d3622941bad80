/*
 * Sends one debug message to the Android log under a single fixed tag.
 */
package talroVel.basic;

import android.util.Log;

/**
 * The engine's and the game's debug log.
 */
public final class ElfLog {
	public static void print(String paramString) {
		Log.d("ElfLog", paramString);
	}
}
