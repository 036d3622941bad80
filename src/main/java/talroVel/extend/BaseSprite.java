/*
 * Concrete Sprite with only a constructor, for callers that need a plain sprite or a base class to
 * extend.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

/**
 * Plain sprite with nothing of its own; subclasses draw and update through onDraw and onUpdate.
 */
public class BaseSprite extends Sprite {

	public BaseSprite(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}
}
