/*
 * Frame subclass that only fixes the type passed to Frame's constructor to BACKGROUND_AREA.
 */
package talroVel.basic;

/**
 * A scene's overlay frame: full screen, on the last layer, so it stays above every frame that
 * Scene.addFrame inserts.
 */
class OverlayFrame extends Frame {
	OverlayFrame(Scene paramScene) {
		super(paramScene, ElfType.BACKGROUND_AREA);
	}
}
