/*
 * Frame subclass whose only job is to fix the layer to ElfType.BOTTON_LAYER for the scene it is
 * given.
 */
package talroVel.basic;

/**
 * A scene's base frame: full screen, on the lowest layer. Scene.addSprite and Scene.getFrame use it.
 */
class BackgroundFrame extends Frame {
	BackgroundFrame(Scene paramScene) {
		super(paramScene, ElfType.BOTTON_LAYER);
	}
}
