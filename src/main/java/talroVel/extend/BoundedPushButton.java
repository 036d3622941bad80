/*
 * Keeps BoundedButton's drawing and only swaps the state check and the click action to the sound
 * manager's effect volume: a click zeroes the volume when it is on and restores it when it is off.
 */
package talroVel.extend;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;

/**
 * BoundedButton for the sound effects: on while their volume is not zero.
 */
public class BoundedPushButton extends BoundedButton {

	public BoundedPushButton(Scene scene, Frame frame, Layer layer, Layer touchLayer,
			int onTextureId, int offTextureId, float x, float y) {
		super(scene, frame, layer, touchLayer, onTextureId, offTextureId, x, y);
	}

	@Override
	protected boolean isOn() {
		return !scene.getSoundManager().isVolumeZero();
	}

	@Override
	public void onClick() {
		if (isOn())
			scene.getSoundManager().muteVolume();
		else
			scene.getSoundManager().restoreVolume();
	}
}
