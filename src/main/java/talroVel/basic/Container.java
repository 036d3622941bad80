/*
 * A frame's sprite list. insertChild keeps the list sorted by layer, advance updates the children
 * and then removes dead ones, updateRecursive runs late updates, draw paints in list order, and
 * dispose empties the list. Looping over array snapshots lets a child's update remove children
 * without breaking the loop.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds a frame's child sprites, kept in layer order; a sprite goes after the others of its layer.
 * Additions are deferred through the scene's task queue, so the list does not change while it is
 * updated or drawn.
 */
public abstract class Container {
	private final Scene owner;					// 所属场景
	private final Layer layer;
	/**
	 * insertChild adds only Sprites, and every reader casts the entries to Sprite.
	 */
	private LinkedList children = new LinkedList();	// 按层次排序的子精灵
	boolean live = true;						// 为false时框被移除

	protected Container(Scene scene, Layer layer) {
		this.owner = scene;
		this.layer = layer;
	}

	/**
	 * The sprite joins the list when the posted task runs, on the scene's next update.
	 */
	public void addChild(Sprite paramSprite) {
		this.owner.postTask(new DeferredAddTask(this, paramSprite));
	}

	// 按层次顺序插入精灵，同层的排在后面
	static void insertChild(Container container, Sprite sprite) {
		// For example, with layers 1, 1, 3 and a new sprite on layer 1, the scan stops at the 3,
		// steps back and inserts before it, so the new sprite lands after both 1s.
		ListIterator localListIterator = container.children.listIterator();
		while (localListIterator.hasNext())
			if (((Sprite) localListIterator.next()).getLayerIndex() > sprite.getLayerIndex()) {
				localListIterator.previous();
				localListIterator.add(sprite);
				return;
			}
		// If no higher layer is found, which includes an empty list, the sprite goes at the end.
		localListIterator.add(sprite);
	}

	public boolean removeChild(Sprite paramSprite) {
		return this.children.remove(paramSprite);
	}

	/**
	 * Updates every child, then drops the ones that are no longer live and resets them.
	 */
	public void advance(float paramFloat) {
		// The array snapshot means a child that calls removeChild during its update does not cause
		// a ConcurrentModificationException.
		Object[] snapshot = this.children.toArray();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).update(paramFloat);
		}
		// Iterator.remove deletes entries during the loop without breaking the iteration, and a
		// child is reset only after it has left the list.
		Iterator localIterator = this.children.iterator();
		while (localIterator.hasNext()) {
			Sprite localSprite = (Sprite) localIterator.next();
			if (!localSprite.isLive()) {
				localIterator.remove();
				localSprite.reset();
			}
		}
	}

	/**
	 * Late update of every child. It runs while the scene is paused too, so it does not call
	 * the main update.
	 */
	public void updateRecursive(float paramFloat) {
		Object[] snapshot = this.children.toArray();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).updateLate(paramFloat);
		}
	}

	/**
	 * List order is draw order, so higher layers draw on top.
	 */
	public void draw(GL10 gl) {
		Iterator localIterator = this.children.iterator();
		while (localIterator.hasNext())
			((Sprite) localIterator.next()).draw(gl);
	}

	public int getLayerIndex() {
		// Layer order comes from the enum's declaration order.
		return this.layer.ordinal();
	}

	public boolean isLive() {
		return this.live;
	}

	/**
	 * Empties the list and resets every child, which is where sprites undo their registrations.
	 */
	public void dispose() {
		// The snapshot is taken and the list cleared before any reset, so a reset that touches
		// this container finds it already empty.
		Object[] snapshot = this.children.toArray();
		this.children.clear();
		for (int i = 0; i < snapshot.length; i++) {
			((Sprite) snapshot[i]).reset();
		}
	}
}
