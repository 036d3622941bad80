/*
 * Static access to screen sizes: fixed design units, plus pixel sizes and density read from the
 * activity that init stores. The pixel and density getters need init to have run first, because
 * they call through that stored activity.
 */
package talroVel.basic;

/**
 * Screen sizes. Width and height are the units the scene is laid out and projected in (800x480
 * here, origin bottom-left, y up), whatever the pixel size; the screen width and height are the
 * pixels, read from the activity.
 */
public final class ScreenInfo {
	private static final int WIDTH = 800;	// 设计宽度（单位）
	private static final int HEIGHT = 480;	// 设计高度（单位）
	private static BasicGameActivity activity;

	/**
	 * Called from BasicGameActivity.onCreate, before any scene or frame is built.
	 */
	public static void init(BasicGameActivity activity) {
		ScreenInfo.activity = activity;
	}

	/**
	 * Fixed value, the same on every device; scene layout is measured against it.
	 */
	public static int getWidth() {
		return WIDTH;
	}

	public static int getHeight() {
		return HEIGHT;
	}

	public static int getScreenWidth() {
		return activity.getScreenWidth();
	}

	public static int getScreenHeight() {
		return activity.getScreenHeight();
	}

	public static int getDensityDpi() {
		return activity.getScreenDensity();
	}
}
