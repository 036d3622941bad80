/*
 * Touch dispatcher for a scene. add inserts each element by layer ordinal, remove deletes the
 * first entry holding that exact element, and onTouchEvent maps the raw event into ScreenInfo
 * units before offering it to the elements in list order.
 */
package talroVel.basic;

import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The touch objects of a scene in ascending layer order; within a layer, in the order added.
 * Touches arrive on the UI thread while elements are added and removed from the GL thread, so the
 * list is locked and a touch is dispatched over a copy of it.
 */
public class ElementContainer {
	private LinkedList entries = new LinkedList();

	public ElementContainer() {
	}

	public synchronized void add(Element paramElement, Layer paramLayer) {
		// ElementEntry pairs the element with its layer, so insertion can compare layer ordinals.
		ElementEntry entry = new ElementEntry(this, paramElement, paramLayer);
		ListIterator localListIterator = this.entries.listIterator();
		while (localListIterator.hasNext())
			if (((ElementEntry) localListIterator.next()).layer.ordinal() > paramLayer.ordinal()) {
				localListIterator.previous();
				localListIterator.add(entry);
				return;
			}
		localListIterator.add(entry);
	}

	public synchronized boolean remove(Element paramElement) {
		Iterator localIterator = this.entries.iterator();
		while (localIterator.hasNext()) {
			// Elements are compared by identity and only the first match is removed, so an element
			// added twice needs two removes.
			if (((ElementEntry) localIterator.next()).element == paramElement) {
				localIterator.remove();
				return true;
			}
		}
		return false;
	}

	/**
	 * Converts a copy of the event, every pointer included, from screen pixels (origin top-left,
	 * y down) to ScreenInfo units (origin bottom-left, y up), then offers it to each element until
	 * one returns true. Example: on 1600x960 pixels, a touch at 400, 240 arrives as 200, 360.
	 */
	public boolean onTouchEvent(MotionEvent paramMotionEvent) {
		Object[] snapshot;
		synchronized (this) {
			// Only the copy is taken under the lock, so element callbacks can add or remove
			// entries without waiting on it.
			snapshot = this.entries.toArray();
		}
		float unitsX = ScreenInfo.getWidth() / (float) ScreenInfo.getScreenWidth();
		float unitsY = ScreenInfo.getHeight() / (float) ScreenInfo.getScreenHeight();
		Matrix matrix = new Matrix();
		matrix.setScale(unitsX, -unitsY);
		matrix.postTranslate(0.0F, ScreenInfo.getHeight());
		// The copy is transformed and the caller's event is left unchanged; finally recycles the
		// copy on every return path.
		MotionEvent event = MotionEvent.obtain(paramMotionEvent);
		event.transform(matrix);
		try {
			for (int i = 0; i < snapshot.length; i++) {
				if (((ElementEntry) snapshot[i]).element.onTouch(event)) {
					return true;
				}
			}
			return false;
		} finally {
			event.recycle();
		}
	}
}
