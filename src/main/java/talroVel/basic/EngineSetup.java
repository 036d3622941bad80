/*
 * Writes one startup log line giving the screen's pixel size, its design-unit size and its
 * density, all read through ScreenInfo.
 */
package talroVel.basic;

/**
 * Runs in BasicGameActivity.onCreate after ScreenInfo and the sound manager are ready and before
 * the views are built. The engine keeps no other static state, so it only logs the screen.
 */
public final class EngineSetup {
	public static void init(BasicGameActivity activity) {
		ElfLog.print("screen " + ScreenInfo.getScreenWidth() + "x" + ScreenInfo.getScreenHeight()
				+ " pixels, " + ScreenInfo.getWidth() + "x" + ScreenInfo.getHeight() + " units, "
				+ ScreenInfo.getDensityDpi() + " dpi");
	}
}
