package talroVel.basic;

import android.view.MotionEvent;

/**
 * Touch object of a scene, registered with Scene.addObject(Element, Layer).
 */
public interface Element {
	/**
	 * Coordinates are ScreenInfo units (800x480 here), origin bottom-left, y up. Elements are asked in
	 * ascending layer order; returning true consumes the touch and no later element sees it.
	 */
	public boolean onTouch(MotionEvent event);
}
