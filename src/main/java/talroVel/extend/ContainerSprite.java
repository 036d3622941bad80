/*
 * Sprite that owns an ordered list of child sprites and drives them. addChild makes the container
 * the child's camera and inserts the child by layer index. onUpdate and onDraw walk the list, and
 * onReset empties it. Through Bounded it reports a half size that starts at zero and changes only
 * through shrinkHalfSize.
 */
package talroVel.extend;

import talroVel.basic.Bounded;
import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.basic.Sprite;

import java.util.LinkedList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite holding child sprites, kept in layer order. It is their camera, so a child's position is
 * relative to the container's, offset by the container's half size (0 unless shrunk). Children are
 * updated and drawn by the container, after its own onUpdate and onDraw work when a subclass calls
 * super last. It lives while it has children.
 */
public class ContainerSprite extends Sprite implements Bounded {
	private LinkedList children = new LinkedList();	// 按层次排序的子精灵
	private float halfWidth = 0F;
	private float halfHeight = 0F;

	public ContainerSprite(Scene scene, Frame frame, Layer layer) {
		super(scene, frame, layer);
	}

	/**
	 * Added at once, after the others of its layer. The child is built with the container's
	 * scene and frame.
	 */
	public void addChild(Sprite sprite) {
		sprite.setCamera(this);
		ListIterator localListIterator = children.listIterator();
		while (localListIterator.hasNext())
			if (((Sprite) localListIterator.next()).getLayerIndex() > sprite.getLayerIndex()) {
				localListIterator.previous();
				localListIterator.add(sprite);
				return;
			}
		localListIterator.add(sprite);
	}

	/**
	 * Updates every child, then drops the ones that are no longer live and resets them.
	 */
	@Override
	public void onUpdate(float deltaTime) {
		// Iterates over a copy, so a child's update may add or remove children without a
		// concurrent modification error on the list.
		Object[] snapshot = children.toArray();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).update(deltaTime);
		}
		// Removal runs in a second pass after all updates, so each child is judged only once every
		// child has updated.
		for (int i = 0; i < snapshot.length; i++) {
			Sprite sprite = (Sprite) snapshot[i];
			if (!sprite.isLive()) {
				children.remove(sprite);
				sprite.reset();
			}
		}
	}

	@Override
	public void onDraw(GL10 gl) {
		Object[] snapshot = children.toArray();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).draw(gl);
		}
	}

	/**
	 * Resets every child and empties the list, as a frame does when it is disposed.
	 */
	@Override
	public void onReset() {
		Object[] snapshot = children.toArray();
		children.clear();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).reset();
		}
	}

	/**
	 * Dead once its last child has gone.
	 */
	@Override
	public boolean checkLive() {
		return super.checkLive() && !children.isEmpty();
	}

	@Override
	public float getHalfWidth() {
		return halfWidth;
	}

	@Override
	public float getHalfHeight() {
		return halfHeight;
	}

	/**
	 * Example: shrinking the half-width by 2 draws the children 2 further right.
	 */
	public void shrinkHalfSize(float paramFloat1, float paramFloat2) {
		// The amounts are subtracted, so positive values shrink the half size and negative values
		// grow it.
		halfWidth -= paramFloat1;
		halfHeight -= paramFloat2;
	}
}
