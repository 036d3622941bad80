/*
 * ContainerSprite with no changes, so the group dies when its child list empties, as
 * ContainerSprite.checkLive decides.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

/**
 * Group of sprites, such as a burst of particles, that starts at the group's position and ends
 * when its last sprite ends or the group is hidden.
 */
public class SpriteGroup extends ContainerSprite {

	public SpriteGroup(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}
}
