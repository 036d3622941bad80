/*
 * ElfImageView whose look and click follow the music mute state of the sound manager, not the
 * press status. onDraw asks isOn on every draw, so a change made elsewhere shows at once. isOn is
 * the hook that BoundedPushButton overrides.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

import javax.microedition.khronos.opengles.GL10;

/**
 * Two-state button placed at x, y: music on or off. It shows its first texture while the setting
 * is on and its second while it is off; a click turns the setting over.
 */
public class BoundedButton extends ElfImageView {

	public BoundedButton(Scene scene, Frame frame, Layer layer, Layer touchLayer,
			int onTextureId, int offTextureId, float x, float y) {
		super(scene, frame, layer, touchLayer, onTextureId, offTextureId);
		setPosition(x, y);
	}

	/**
	 * True while music is not muted.
	 */
	protected boolean isOn() {
		return !scene.getSoundManager().isMuted();
	}

	@Override
	public void onClick() {
		if (isOn())
			scene.getSoundManager().mute();
		else
			scene.getSoundManager().unmute();
	}

	@Override
	public void onDraw(GL10 gl) {
		bindTexture(gl, isOn() ? normalTextureId : pressedTextureId);
	}
}
