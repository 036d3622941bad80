/*
 * Static helpers that give the centre of the design screen; the backdrop and result-pane helpers
 * return that same point, so moving one pane means changing its own helper.
 */
package com.cylavo.ironRushers;

/**
 * Positions of the full-screen panes: all sit at the design-screen centre, half of
 * LayoutConstants.SCREEN_SIZE, i.e. (400, 240) on the 800x480 design.
 */
class Layout {
	// Stage backdrop centre (StageSprite).
	static float getCenterX() {
		return LayoutConstants.SCREEN_SIZE.x / 2;
	}

	static float getCenterY() {
		return LayoutConstants.SCREEN_SIZE.y / 2;
	}

	// Result pane centre (ClearBackgroundLayer), the same spot.
	static float backgroundX() {
		return getCenterX();
	}

	static float backgroundY() {
		return getCenterY();
	}
}
