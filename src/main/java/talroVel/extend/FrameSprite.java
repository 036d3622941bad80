/*
 * ContainerSprite whose checkLive always returns true, which skips both the empty-list rule and
 * Sprite's own liveness check.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

/**
 * Container whose subclass draws its own animation frame (with bindTexture) before calling
 * super.onDraw, so its children draw over it. Unlike other containers it stays live without
 * children.
 */
public class FrameSprite extends ContainerSprite {

	public FrameSprite(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}

	@Override
	public boolean checkLive() {
		return true;
	}
}
